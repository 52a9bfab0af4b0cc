/*
 * Runs the prefetch tasks one after another on the given looper's thread. Every run is posted
 * through the handler, so the tasks never overlap with each other. The constructor queues a first
 * non-forced pass.
 */
package cache;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import app.cache.prefetch.ResourceFetcher;
import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.tasks.StringCacheTask;
import cloud.CloudEvent;
import cloud.PrefetchRequest;

/** Runs the prefetch tasks on its looper: at start, and on each event, every enabled task whose cache expired. */
public final class PrefetchRunner {
    public final List<BaseCacheTask> plugins;
    private final Handler handler;
    public long updateTime;

    public PrefetchRunner(Looper looper, Context context, int flags) {
        // Tasks run in this list order on each pass.
        plugins = Arrays.asList(new ResourceFetcher(context), new StringCacheTask(context));
        handler = new Handler(looper);
        // Posted, not run inline, so the first pass happens after construction returns.
        send(CloudEvent.REFRESH, false);
    }

    public static void dispatch(PrefetchRunner runner, CloudEvent event) {
        runner.send(event, false);
    }

    public void send(CloudEvent event, boolean force) {
        handler.post(() -> {
            for (BaseCacheTask task : plugins) {
                // force skips the expiry check but never the enabled check; each task gets its own
                // Holder wrapping the force flag.
                if (task.isEnabled() && (force || task.isExpired())) task.execute(new BaseCacheTask.Holder(new PrefetchRequest(force)));
            }
        });
    }

    /**
     * Only stores the value; nothing here reads it.
     */
    public void updateTime(long time) {
        updateTime = time;
    }
}
