package app.core.info.storage;

import sdk.env.core.AppContextHolder;
import app.autostart.util.Strings;

public class ConfigStore {
    public static boolean loaded = false;

    public static void saveTimestamp(long timestamp) {
        PrefsHelper.putLongDefault(Strings.decode(""), timestamp);
    }

    public static boolean enabled = true;

    // Reads the flag from preferences once, then serves the cached value.
    public static synchronized boolean isEnabled() {
        if (!loaded) {
            enabled = PrefsHelper.getBoolean(Strings.decode(""), true);
            loaded = true;
        }
        return enabled;
    }

    public static int getCount() {
        return PrefsHelper.getInt(Strings.decode(""), 0);
    }

    public static void setCount(int count) {
        PrefsHelper.putInt(Strings.decode(""), count);
    }

    public static void setTimestamp(long timestamp) {
        PrefsHelper.putLongDefault(Strings.decode(""), timestamp);
    }

    public static synchronized void setEnabled(boolean enabled) {
        if (AppContextHolder.isOverrideEnabled()) PrefsHelper.putBoolean(Strings.decode(""), enabled);
        ConfigStore.enabled = enabled;
        loaded = true;
    }

    public static long getTimestamp() {
        return PrefsHelper.getLongDefault(Strings.decode(""), 0);
    }

    public static long getLongValue() {
        return PrefsHelper.getLongDefault(Strings.decode(""), 0);
    }
}
