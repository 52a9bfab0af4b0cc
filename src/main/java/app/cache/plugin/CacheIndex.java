/*
 * Keeps the set of cache keys in a private SharedPreferences file, one process-wide instance, with
 * name, checksum and version joined into one string per key. CacheWriter adds or removes keys, and
 * isMissing tells whether a combination has not been recorded.
 */
package app.cache.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import app.autostart.util.Strings;

public final class CacheIndex {
    public static CacheIndex instance;
    public final SharedPreferences prefs;

    public CacheIndex(Context context) {
        prefs = context.getSharedPreferences(Strings.decode(""), 0);
    }

    /**
     * Built lazily with the first caller's context; contexts passed later are ignored.
     */
    public static CacheIndex getInstance(Context context) {
        if (instance == null) {
            synchronized(CacheIndex.class) {
                if (instance == null) {
                    instance = new CacheIndex(context);
                }
            }
        }
        return instance;
    }

    public static CacheKey createKey(String id, String checksum, int version) {
        return new CacheKey(id, checksum, version);
    }

    public static CacheKey createKeyFromEntry(CacheEntry entry) {
        return new CacheKey(entry);
    }

    public synchronized void save(CacheKey key) {
        String keyString = CacheKey.keyOf(key);
        if (hasKey(keyString)) return;
        // The key is stored as its own value, since only its presence matters; apply writes in the
        // background.
        prefs.edit().putString(keyString, keyString).apply();
    }

    public synchronized void delete(CacheKey key) {
        prefs.edit().remove(CacheKey.keyOf(key)).apply();
    }

    public synchronized boolean isMissing(CacheKey key) {
        // A null key is never reported as missing.
        if (key == null) return false;
        String keyString = CacheKey.keyOf(key);
        return !hasKey(keyString);
    }

    public boolean hasKey(String key) {
        return prefs.contains(key);
    }

    public static class CacheKey {
        public String name;
        public String checksum;
        public int version;

        public CacheKey(String name, String checksum, int version) {
            this.name = name;
            this.checksum = checksum;
            this.version = version;
        }

        public CacheKey(CacheEntry entry) {
            this.name  = entry.key;
            this.checksum = RecordStore.computeChecksum(entry);
            this.version = entry.version;
        }

        public static String keyOf(CacheKey key) {
            return key.toKeyString();
        }

        public final String toKeyString() {
            // A change to name, checksum or version gives a different string and so a separate
            // index entry.
            return name + Strings.decode("") + checksum + Strings.decode("") + version;
        }

    }
}
