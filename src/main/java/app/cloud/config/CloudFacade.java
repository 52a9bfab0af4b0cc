/*
 * Wraps the cloud config runtime in one shared client. Setup calls pass the keys and the config on
 * to CloudBootstrap, and reads go to ConfigValues with the caller's default. load queues a
 * callback and starts a fetch, and onFetched later runs the queued callbacks. The pending list is
 * the state those two share, so it is guarded by its own lock, since they may run on different
 * threads.
 */
package app.cloud.config;

import android.os.Handler;
import android.os.Looper;

import org.cloud.library.AbstractCloudConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.cache.prefetch.ResourceFetcher;
import app.cache.prefetch.base.BaseCacheTask;
import app.cache.prefetch.base.CloudBootstrap;
import cache.ConfigValues;
import cloud.PrefetchRequest;
import sdk.env.core.AppContextHolder;

/**
 * The app's cloud config: CloudBootstrap's runtime fetches it (ResourceFetcher, StringCacheTask) when its cache
 * expired, cache.ConfigValues keeps it; the cached or the caller's default values stand when the server can't be
 * reached.
 */
public final class CloudFacade {
    /**
     * Built when the class loads; every caller shares this instance, its listener and its pending
     * list.
     */
    public static final CloudFacade client = new CloudFacade();

    public interface LifecycleListener {
        void onLoaded();

        void onFailed();
    }

    public interface StringCallback {
        void onResult(String key);
    }

    public interface MapCallback {
        void onResult(String key, Map<String, String> values);
    }

    private int timeout = 15000;
    private LifecycleListener listener;
    /**
     * Holds the callbacks waiting for the next fetch to end: load adds to it and onFetched empties
     * it.
     */
    private final List<Runnable> pending = new ArrayList<>();

    public void setKeys(String[] keys) {
        CloudBootstrap.INSTANCE.registerNames(keys);
    }

    public void setConfig(AbstractCloudConfig config) {
        CloudBootstrap.INSTANCE.initialize(config);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setLifecycleListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public void fetch(StringCallback callback, String... keys) {
        CloudBootstrap.INSTANCE.registerListener(callback, keys);
    }

    public String getString(String key, String def) {
        return ConfigValues.getString(key, def);
    }

    /**
     * getGroupString and getFormatted both call ConfigValues.getFormatted, so they return the same
     * value for the same arguments.
     */
    public String getGroupString(String group, String key, String def) {
        return ConfigValues.getFormatted(group, key, def);
    }

    public String getFormatted(String group, String key, String def) {
        return ConfigValues.getFormatted(group, key, def);
    }

    public int getInt(String key, int def) {
        return ConfigValues.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return ConfigValues.getLong(key, def);
    }

    /** Fetches the config now (its cache aside); {@code done} runs on the main thread once the fetch ended. */
    public void load(Runnable done) {
        // A null done still starts a fetch but leaves nothing waiting on it.
        if (done != null) synchronized (pending) {
            pending.add(done);
        }
        new ResourceFetcher(AppContextHolder.getContext()).execute(new BaseCacheTask.Holder(new PrefetchRequest(true)));
    }

    /** A fetch ended: the listener, the registered key callbacks and the waiting callers hear it on the main thread. */
    public void onFetched(boolean loaded) {
        // Posting to the main looper runs the listener and the callbacks on the UI thread,
        // whatever thread reported the fetch.
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener hears every fetch, and a null listener is skipped. The waiting
            // callbacks run whether the fetch loaded or failed.
            if (listener != null) {
                if (loaded) listener.onLoaded();
                else listener.onFailed();
            }
            List<Runnable> runs;
            synchronized (pending) {
                // The list is copied and cleared under the lock, then run outside it. A callback
                // that calls load again therefore joins a fresh list and waits for the next fetch
                // instead of running in this pass.
                runs = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable r : runs) r.run();
        });
    }
}
