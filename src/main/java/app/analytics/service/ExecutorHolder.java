/*
 * Provides one shared worker thread for analytics jobs, which run in submission order from an
 * unbounded queue.
 */
package app.analytics.service;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The analytics worker: event recording jobs and batch uploads, one at a time. */
public final class ExecutorHolder {
    public static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> new Thread(r, "analytics-worker"));

    static {
        // Lets the single thread end after 30 idle seconds; the next job starts a new one.
        EXECUTOR.allowCoreThreadTimeOut(true);
    }
}
