/*
 * Delegates to ConfigValues.getString, so a missing key or a context that is not ready yet yields
 * def.
 */
package cachedata;

/** The cloud config's cached values (cache.ConfigValues), as the prefetch tasks read them. */
public final class CachedValues {
    public static final CachedValues INSTANCE = new CachedValues();

    public static String getString(String key, String def) {
        return cache.ConfigValues.getString(key, def);
    }
}
