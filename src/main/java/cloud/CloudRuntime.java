/*
 * A process-wide flag that init sets to true; nothing here clears it.
 */
package cloud;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CloudRuntime {
    public static final AtomicBoolean started = new AtomicBoolean();

    public static void init() {
        started.set(true);
    }
}
