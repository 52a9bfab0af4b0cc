/*
 * Stores fetch times and ages as longs in the private "cloud_cache" preferences file.
 */
package cachedata;

import android.content.Context;

/** When each prefetch task last fetched, and their max ages. */
public final class CacheStore {
    public static final CacheStore INSTANCE = new CacheStore();
    static final String FILE = "cloud_cache";

    public static long getLong(Context context, String key, long def) {
        // Answers def when the key has never been written.
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getLong(key, def);
    }

    public static void putLong(Context context, String key, long value) {
        // commit writes synchronously, so a getLong right after sees the new value.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }
}
