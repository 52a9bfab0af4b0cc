/*
 * Creates and starts one handler thread named app-worker on the first call. synchronized makes
 * concurrent first callers share that same thread, and nothing here ever quits it.
 */
package app.pool.exec.thread;

import android.os.HandlerThread;

/** The app's shared worker thread. */
public final class WorkerThread {
    private static HandlerThread worker;

    public static synchronized HandlerThread getWorkerThread() {
        if (worker == null) {
            worker = new HandlerThread("app-worker");
            worker.start();
        }
        return worker;
    }
}
