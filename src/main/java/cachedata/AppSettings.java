package cachedata;

/** The cloud config's cached values (cache.AppSettings), as the prefetch tasks read them. */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();

    public static String getString(String key, String def) {
        return cache.AppSettings.getString(key, def);
    }
}
