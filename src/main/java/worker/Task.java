/*
 * Queues each Runnable on one shared cached thread pool, which reuses idle threads and creates new
 * ones when none is free.
 */
package worker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread. */
public final class Task {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable work) {
        EXECUTOR.execute(work);
    }
}
