package app.core.info.storage;

import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import sdk.env.core.AppContextHolder;
import app.platform.info.prefs.PrefsFactory;
import app.autostart.util.Strings;

// Accessors for two preference files: a fixed one and one named by prefsName.
public class PrefsHelper {

    public static final String prefsName = DeviceInfo.getProcessName() + Strings.decode("");

    public static long getLong(String key, long deflt) {
        return getPrefs().getLong(key, deflt);
    }

    public static Editor getEditor() {
        return PrefsFactory.getPrefs(AppContextHolder.getContext(), Strings.decode("")).edit();
    }

    public static void putInt(String key, int n) {
        Editor e = getDefaultEditor();
        e.putInt(key, n);
        e.apply();
    }

    public static boolean getBoolean(String key, boolean deflt) {
        return getPrefs().getBoolean(key, deflt);
    }

    public static int getInt(String key, int deflt) {
        return getDefaultPrefs().getInt(key, deflt);
    }

    public static SharedPreferences getPrefs() {
        return PrefsFactory.getPrefs(AppContextHolder.getContext(), Strings.decode(""));
    }

    public static void putIntInto(String key, int n, Editor e) {
        e.putInt(key, n);
    }

    public static void putLong(String key, long l) {
        Editor e = getEditor();
        e.putLong(key, l);
        e.apply();
    }

    public static void putBoolean(String key, boolean b) {
        Editor e = getEditor();
        e.putBoolean(key, b);
        e.apply();
    }

    public static SharedPreferences getDefaultPrefs() {
        return PrefsFactory.getPrefs(AppContextHolder.getContext(), prefsName);
    }

    public static void putBooleanDefault(String key, boolean b) {
        Editor e = getDefaultEditor();
        e.putBoolean(key, b);
        e.apply();
    }

    public static void putLongDefault(String key, long l) {
        Editor e = getDefaultEditor();
        e.putLong(key, l);
        e.apply();
    }

    public static long getLongDefault(String key, long deflt) {
        return getDefaultPrefs().getLong(key, deflt);
    }

    public static Editor getDefaultEditor() {
        return PrefsFactory.getPrefs(AppContextHolder.getContext(), prefsName).edit();
    }

    public static boolean getBooleanDefault(String key, boolean deflt) {
        return getDefaultPrefs().getBoolean(key, deflt);
    }
}
