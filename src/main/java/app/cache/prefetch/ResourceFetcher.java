package app.cache.prefetch;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import org.cloud.library.AbstractCloudConfig;

import cachedata.CacheStore;
import cachedata.ResponseParser;
import cachedata.AppSettings;
import cachedata.RequestStats;
import cachedata.FallbackSource;
import cachedata.ConfigLoader;

import app.metrics.TagRequestRunner;
import app.metrics.Result2;
import app.metrics.TaskCallback;

import app.cloud.config.BroadcastHelper;
import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.base.CloudBootstrap;

import sdk.env.core.AppContextHolder;

import app.autostart.util.Strings;

public final class ResourceFetcher extends BaseCacheTask {
   public final String key = Strings.decode("");
   public static final Marker MARKER = new Marker((byte) 0);

    public ResourceFetcher(Context context) {
        super(context);
        Strings.decode("");
    }

    @Override
    public String getValue() {
        CloudBootstrap bootstrap = CloudBootstrap.INSTANCE;
        AbstractCloudConfig config = CloudBootstrap.getConfig();

        if (config != null) {
            String ownPrefKey = config.getPreferredConfigUrl();
            if (!TextUtils.isEmpty(ownPrefKey)) return ownPrefKey;
        }

        AppSettings appSettings = AppSettings.INSTANCE;
        String key = Strings.decode("");
        String staticValue = AppSettings.getString(key, null);
        if (!TextUtils.isEmpty(staticValue)) return staticValue;

        if (config != null) {
            String bApiUrl = config.getConfigUrl();
            if (!TextUtils.isEmpty(bApiUrl)) return bApiUrl;
        }

        if (AppContextHolder.isReady()) {
            FallbackSource.Holder holder = FallbackSource.Holder.INSTANCE;
            return FallbackSource.Holder.getPrimary();
        } else {
            FallbackSource.Holder holder = FallbackSource.Holder.INSTANCE;
            return FallbackSource.Holder.getSecondary();
        }
    }

    @Override
    public String getKey() {
        return this.key;
    }

    @Override
    public long getMaxAge() {
        CacheStore cacheStore = CacheStore.INSTANCE;
        Context context = getContext();
        String prefKey = Strings.decode("");
        long defaultMaxAge = 600 * 1000L;
        return CacheStore.getLong(context, prefKey, defaultMaxAge);
    }

    @Override
    public void fetch(final Holder holder) {

        final Context context = this.getContext();

        CloudBootstrap bootstrap = CloudBootstrap.INSTANCE;

        if (!CloudBootstrap.isActive()) {
            this.inProgress = false;
            return;
        }

        ConfigLoader configLoader = new ConfigLoader(context, this, holder);

        final ResponseParser fetcher = new ResponseParser(context, holder);
        TagRequestRunner<Integer> taskController = new TagRequestRunner<>(context, configLoader, fetcher);

        final long startTime = SystemClock.elapsedRealtime();
        taskController.execute(new TaskCallback<Integer>() {
            @Override
            public void onResult(Result2<Integer> result2) {
                if (result2.code == 0 && Integer.compare(result2.value.intValue(), 0) >= 0) {
                    RequestStats requestStats = RequestStats.INSTANCE;
                    RequestStats.record(holder, result2.value.intValue());
                    ResourceFetcher.saveTimestamp(ResourceFetcher.this);
                } else {
                    onSuccess(result2);
                }

                ResourceFetcher.resetInProgress(ResourceFetcher.this);
            }

            @Override
            public void onFailure(Exception exception) {
                // a failed request is reported with code -1
                Result2<Integer> result2 = new Result2<>(-1);
                onSuccess(result2);
                ResourceFetcher.resetInProgress(ResourceFetcher.this);
            }

            public void onSuccess(Result2<Integer> result2) {
                long elapsed = SystemClock.elapsedRealtime() - startTime;
                ResourceFetcher.notifyResult(ResourceFetcher.this, holder, result2.code, elapsed);

                RequestStats requestStats = RequestStats.INSTANCE;
                RequestStats.record(holder, -1);
            }
        });
    }

    @Override
    public boolean isEnabled() {
        CloudBootstrap bootstrap = CloudBootstrap.INSTANCE;
        return CloudBootstrap.isActive();
    }

   public static final void saveTimestamp(ResourceFetcher fetcher) {
      fetcher.updateTimestamp();
   }

   public static final void resetInProgress(ResourceFetcher fetcher) {
      fetcher.inProgress = false;
   }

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
