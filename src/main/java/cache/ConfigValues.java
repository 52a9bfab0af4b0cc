/*
 * Keeps an in-memory copy of the "cloud_config" preferences that is loaded lazily and reloaded
 * after each write, so reads never touch disk once loaded.
 */
package cache;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import sdk.env.core.AppContextHolder;

/** The cloud config's values as last fetched, kept in the app's files and read by key. */
public final class ConfigValues {
    static final String FILE = "cloud_config";
    private static Map<String, String> values;

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static synchronized void load() {
        // Replaces the whole map with a fresh copy of every stored entry, so keys removed on disk
        // disappear here too.
        values = new HashMap<>((Map<String, String>) prefs().getAll());
    }

    private static synchronized Map<String, String> values() {
        if (values == null) {
            // Before the context holder is ready this answers an empty map without caching
            // anything, so a later call still loads from disk.
            if (!AppContextHolder.isInitialized()) return Collections.emptyMap();
            load();
        }
        return values;
    }

    /** Stores fetched values over the cached ones; answers how many came. */
    public static synchronized int put(Map<String, String> fetched) {
        SharedPreferences.Editor editor = prefs().edit();
        for (Map.Entry<String, String> e : fetched.entrySet()) editor.putString(e.getKey(), e.getValue());
        // commit writes synchronously, so the reload on the next line sees the new values; fetched
        // keys overlay the stored ones and no stored key is removed.
        editor.commit();
        load();
        // This is the count of entries received, not of values that changed.
        return fetched.size();
    }

    public static String getString(String key, String def) {
        String v = values().get(key);
        return v != null ? v : def;
    }

    public static String getFormatted(String group, String key, String def) {
        // Group and key are joined with no separator, so "ads" and "_id" read the key "ads_id".
        return getString(group + key, def);
    }

    public static long getLong(String key, long def) {
        try {
            // A missing key passes null to parseLong, which throws NumberFormatException, so both
            // absent and non-numeric values give def: "42" gives 42, "abc" gives def.
            return Long.parseLong(getString(key, null));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static int getInt(String key, int def) {
        // The long is narrowed, so values outside the int range wrap: "4294967297" gives 1.
        return (int) getLong(key, def);
    }
}
