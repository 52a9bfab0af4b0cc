/*
 * A process-wide flag that prepare sets to true; nothing here clears it.
 */
package cache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PreparedFlag {
    public static final AtomicBoolean prepared = new AtomicBoolean();

    public static void prepare() {
        prepared.set(true);
    }
}
