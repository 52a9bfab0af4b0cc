/*
 * Resolves the endpoint for a config-values request and runs that request when the base task
 * starts it. `BaseCacheTask.execute` raises `inProgress` and calls `fetch`, which sends a
 * `ConfigRequest` through a `TagRequestRunner` with a `ValuesResponseParser`. The callback records
 * a non-negative count and saves the refresh timestamp on success, or broadcasts the code with the
 * elapsed time on failure. Every path out of `fetch` clears `inProgress` again, and `getKey` and
 * `getMaxAge` drive the base class's expiry check.
 */
package app.cache.prefetch;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.cloud.library.AbstractCloudConfig;

import cachedata.CacheStore;
import cachedata.ValuesResponseParser;
import cachedata.CachedValues;
import cachedata.RequestStats;
import cachedata.FallbackSource;
import cachedata.ConfigRequest;

import app.metrics.TagRequestRunner;
import app.metrics.RequestResult;
import app.metrics.TaskCallback;

import app.cloud.config.BroadcastHelper;
import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.base.CloudBootstrap;

import sdk.env.core.AppContextHolder;

import app.autostart.util.Strings;

public final class ResourceFetcher extends BaseCacheTask {
   /**
    * Storage key for this task's last-refresh time; when it is empty, `updateTimestamp` stores
    * nothing and `isExpired` never reports expiry.
    */
   public final String key = Strings.decode("");
   public static final Marker MARKER = new Marker((byte) 0);

    public ResourceFetcher(Context context) {
        super(context);
        Strings.decode("");
    }

    @Override
    public String getValue() {
        // Tries four sources in order, treating null or empty strings as absent: the config's
        // preferred URL, a value from `CachedValues`, the config's regular URL, then a fallback.
        AbstractCloudConfig config = CloudBootstrap.getConfig();

        if (config != null) {
            String ownPrefKey = config.getPreferredConfigUrl();
            if (!TextUtils.isEmpty(ownPrefKey)) return ownPrefKey;
        }

        String key = Strings.decode("");
        String staticValue = CachedValues.getString(key, null);
        if (!TextUtils.isEmpty(staticValue)) return staticValue;

        if (config != null) {
            String bApiUrl = config.getConfigUrl();
            if (!TextUtils.isEmpty(bApiUrl)) return bApiUrl;
        }

        // The fallback is the primary one once the app context holder is ready, and the secondary
        // one before that.
        if (AppContextHolder.isReady()) {
            return FallbackSource.Holder.getPrimary();
        } else {
            return FallbackSource.Holder.getSecondary();
        }
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public long getMaxAge() {
        Context context = getContext();
        String prefKey = Strings.decode("");
        // 600 * 1000 = 600000 ms, ten minutes, used only when `CacheStore` holds no value under
        // `prefKey`.
        long defaultMaxAge = 600 * 1000L;
        return CacheStore.getLong(context, prefKey, defaultMaxAge);
    }

    @Override
    public void fetch(final Holder holder) {

        final Context context = this.getContext();


        // `execute` has already set `inProgress`, so it must be cleared here, or `isExpired` would
        // keep answering false.
        if (!CloudBootstrap.isActive()) {
            this.inProgress = false;
            return;
        }

        ConfigRequest configRequest = new ConfigRequest(context, this, holder);

        final ValuesResponseParser parser = new ValuesResponseParser(context, holder);
        TagRequestRunner<Integer> runner = new TagRequestRunner<>(context, configRequest, parser);

        // `elapsedRealtime` is monotonic, so the elapsed time sent on failure is not affected by
        // wall-clock changes.
        final long startTime = SystemClock.elapsedRealtime();
        runner.execute(new TaskCallback<Integer>() {
            @Override
            public void onResult(RequestResult<Integer> result) {
                // Success needs code 0 and a value of at least 0. For example, code 0 with value 3
                // records 3 and saves the timestamp, while code 0 with value -1 is reported as a
                // failure.
                if (result.code == 0 && Integer.compare(result.value.intValue(), 0) >= 0) {
                    RequestStats.record(holder, result.value.intValue());
                    ResourceFetcher.saveTimestamp(ResourceFetcher.this);
                } else {
                    reportFailure(result);
                }

                // Runs after either branch, so a result of any kind lets the task become expirable
                // again.
                ResourceFetcher.resetInProgress(ResourceFetcher.this);
            }

            @Override
            public void onFailure(Exception exception) {
                // a failed request is reported with code -1
                RequestResult<Integer> result = new RequestResult<>(-1);
                reportFailure(result);
                ResourceFetcher.resetInProgress(ResourceFetcher.this);
            }

            // Broadcasts the result code with the milliseconds since the request started, then
            // records -1 in the request stats.
            public void reportFailure(RequestResult<Integer> result) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                ResourceFetcher.notifyResult(ResourceFetcher.this, holder, result.code, elapsed);

                RequestStats.record(holder, -1);
            }
        });
    }

    @Override
    public boolean isEnabled() {
        return CloudBootstrap.isActive();
    }

   public static final void saveTimestamp(ResourceFetcher fetcher) {
      fetcher.updateTimestamp();
   }

   public static final void resetInProgress(ResourceFetcher fetcher) {
      fetcher.inProgress = false;
   }

   /**
    * The broadcast always carries 0 and false along with the caller's code and elapsed time.
    */
   public static final void notifyResult(ResourceFetcher fetcher, Holder holder, int code, long elapsed) {
      Context context = fetcher.getContext();
      BroadcastHelper.sendBroadcast(context, holder, 0, false, code, elapsed);
   }

   public static final class Marker {
      public Marker() {
      }

      public Marker(byte flag) {
         this();
      }
   }
}
