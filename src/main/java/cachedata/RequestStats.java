/*
 * Turns a fetch result into the cloud facade's fetched callback.
 */
package cachedata;

import android.os.Bundle;

import app.cache.prefetch.base.BaseCacheTask;
import app.cloud.config.CloudFacade;

/** A prefetch's outcome: a count of values fetched (then the config is loaded), or a negative code (it failed). */
public final class RequestStats {
    public static final RequestStats INSTANCE = new RequestStats();

    public static void record(BaseCacheTask.Holder holder, int count) {
        // Zero counts as success, so an empty answer still reports a fetch.
        CloudFacade.client.onFetched(count >= 0);
    }

    public static void report(BaseCacheTask.Holder holder, Object extra, int code, int count) {
        // The code stands in as the count, so report(h, x, -1, 5) reports a failure whatever the
        // count.
        record(holder, code);
    }

    public static void send(Bundle data, boolean now) {
        // Forwards to the shared event channel reporter.
        cache.RequestStats.report(data, now);
    }
}
