/*
 * Describes the config request for the request runner. The task's value is used unchanged as the
 * URL; unlike ItemsRequest, no keys are appended.
 */
package cachedata;

import android.content.Context;

import app.cache.prefetch.base.BaseCacheTask;
import app.metrics.TagRequestRunner;

/** The config request: a GET of the task's URL. */
public final class ConfigRequest implements TagRequestRunner.RequestSpec {
    private final BaseCacheTask task;

    public ConfigRequest(Context context, BaseCacheTask task, BaseCacheTask.Holder holder) {
        this.task = task;
    }

    @Override
    public String getUrl() {
        return task.getValue();
    }

    @Override
    public byte[] getBody() {
        // A null body marks the request as one with nothing to send.
        return null;
    }

    @Override
    public String getContentType() {
        return "application/json";
    }
}
