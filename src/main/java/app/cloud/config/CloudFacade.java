package app.cloud.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.cloud.library.AbstractCloudConfig;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import sdk.env.core.AppContextHolder;

/**
 * The app's cloud config: the config server's values, fetched when the cache is older than its max age
 * (or when asked), cached in the app's files, read by key; the cached or the caller's default values stand
 * when the server can't be reached.
 */
public final class CloudFacade {
    public static final CloudFacade client = new CloudFacade();
    /** The config server's URL when the config names none (a setting: LocalServer sets it). */
    public static final String SERVER_SETTING = "server/config";
    static final String TIME = "\u0000time";
    static final long MAX_AGE = 600 * 1000L;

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

    private AbstractCloudConfig config;
    private String[] keys = new String[0];
    private int timeout = 15000;
    private LifecycleListener listener;
    private final List<StringCallback> callbacks = new ArrayList<>();
    private Map<String, String> values;

    public void setKeys(String[] keys) {
        this.keys = keys;
    }

    public void setConfig(AbstractCloudConfig config) {
        this.config = config;
        if (System.currentTimeMillis() - getLong(TIME, 0L) > MAX_AGE) load(null);
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setLifecycleListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public void fetch(StringCallback callback, String... keys) {
        synchronized (callbacks) {
            callbacks.add(callback);
        }
    }

    public String getString(String key, String def) {
        String v = values().get(key);
        return v != null ? v : def;
    }

    public String getGroupString(String group, String key, String def) {
        return getString(group + key, def);
    }

    public String getFormatted(String group, String key, String def) {
        return getGroupString(group, key, def);
    }

    public int getInt(String key, int def) {
        return (int) getLong(key, def);
    }

    public long getLong(String key, long def) {
        try {
            return Long.parseLong(getString(key, null));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The config server's URL: the config's own, else the setting. */
    public String getUrl() {
        String url = config != null ? config.шошзз() : null;
        if (TextUtils.isEmpty(url) && config != null) url = config.лши();
        return HttpUrl.parse(String.valueOf(url)) == null ? System.getProperty(SERVER_SETTING) : url;
    }

    /** Fetches the config on a worker thread, caches it, then tells the listener and {@code done} on the main thread. */
    public void load(Runnable done) {
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpUrl url = HttpUrl.get(getUrl()).newBuilder().addQueryParameter("keys", TextUtils.join(",", keys)).build();
                OkHttpClient http = new OkHttpClient.Builder().callTimeout(timeout, TimeUnit.MILLISECONDS).build();
                try (Response response = http.newCall(new Request.Builder().url(url).build()).execute()) {
                    if (response.isSuccessful()) {
                        JSONObject json = new JSONObject(response.body().string());
                        SharedPreferences.Editor editor = prefs().edit();
                        for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                            String key = it.next();
                            editor.putString(key, json.getString(key));
                        }
                        editor.putString(TIME, String.valueOf(System.currentTimeMillis())).commit();
                        synchronized (this) {
                            values = null;
                        }
                        ok = true;
                    }
                }
            } catch (Exception ignored) {
                // the cached and default values stand
            }
            boolean loaded = ok;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    if (loaded) listener.onLoaded();
                    else listener.onFailed();
                }
                if (loaded) {
                    List<StringCallback> cbs;
                    synchronized (callbacks) {
                        cbs = new ArrayList<>(callbacks);
                    }
                    for (StringCallback cb : cbs) for (String key : values().keySet()) cb.onResult(key);
                }
                if (done != null) done.run();
            });
        }).start();
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("cloud_config", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    private synchronized Map<String, String> values() {
        if (values == null) {
            if (!AppContextHolder.isInitialized()) return new HashMap<>();
            values = new HashMap<>((Map<String, String>) prefs().getAll());
        }
        return values;
    }
}
