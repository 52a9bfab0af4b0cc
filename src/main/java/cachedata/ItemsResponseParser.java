/*
 * Reuses the values parser for the keyed items' answer and reports only success.
 */
package cachedata;

import android.content.Context;

import app.cache.prefetch.base.BaseCacheTask;
import app.metrics.TagRequestRunner;

/** Reads the keyed items' answer into the cache. */
public final class ItemsResponseParser implements TagRequestRunner.ResponseParser<Boolean> {
    private final ValuesResponseParser values;

    public ItemsResponseParser(Context context, BaseCacheTask.Holder holder) {
        values = new ValuesResponseParser(context, holder);
    }

    @Override
    public Boolean parse(int httpCode, byte[] body) throws Exception {
        // The value count is discarded; any exception from parsing or storing propagates instead
        // of giving FALSE, so TRUE is the only value this method answers.
        values.parse(httpCode, body);
        return Boolean.TRUE;
    }
}
