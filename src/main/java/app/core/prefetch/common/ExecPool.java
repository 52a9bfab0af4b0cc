/*
 * Starts one shared HandlerThread on the first get and returns that same thread on every later
 * call; nothing here quits it.
 */
package app.core.prefetch.common;

import android.os.HandlerThread;

/** The cloud-config runtime's worker thread. */
public final class ExecPool {
    private static HandlerThread thread;

    public static synchronized HandlerThread get() {
        if (thread == null) {
            thread = new HandlerThread("cloud-exec");
            thread.start();
        }
        return thread;
    }
}
