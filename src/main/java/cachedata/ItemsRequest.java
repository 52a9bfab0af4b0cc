/*
 * Builds the keyed items request for the request runner.
 */
package cachedata;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import app.cache.prefetch.base.BaseCacheTask;
import app.metrics.TagRequestRunner;

/** The keyed items' request: a GET of the task's URL naming the keys. */
public final class ItemsRequest implements TagRequestRunner.RequestSpec {
    private final BaseCacheTask task;
    private final List<CacheItem> items;

    public ItemsRequest(Context context, BaseCacheTask task, BaseCacheTask.Holder holder, List<CacheItem> items) {
        this.task = task;
        this.items = items;
    }

    @Override
    public String getUrl() {
        List<String> keys = new ArrayList<>();
        for (CacheItem item : items) keys.add(item.key);
        // The keys are joined with commas into one "keys" query parameter, which Uri.Builder
        // encodes; any query the task's URL already has is kept. For items "a" and "b", the
        // parameter value is "a,b"; an empty list yields an empty "keys" value.
        return Uri.parse(task.getValue()).buildUpon().appendQueryParameter("keys", String.join(",", keys)).build().toString();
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
