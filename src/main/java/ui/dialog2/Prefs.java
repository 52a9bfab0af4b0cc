package ui.dialog2;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.autostart.util.Strings;

public class Prefs {
    public static final String autoNotify;

    static {
        // Only the second decoded value is kept, as the preferences file name
        Strings.decode("");
        autoNotify = Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
    }

    public static void put(Context context, String key, Object values) {
        SharedPreferences sp = context.getSharedPreferences(autoNotify, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (values instanceof String) {
            edit.putString(key, (String) values);
        } else if (values instanceof Integer) {
            edit.putInt(key, ((Integer) values).intValue());
        } else if (values instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) values).booleanValue());
        } else if (values instanceof Float) {
            edit.putFloat(key, ((Float) values).floatValue());
        } else if (values instanceof Long) {
            edit.putLong(key, ((Long) values).longValue());
        } else {
            edit.putString(key, values.toString());
        }
        AppUtils.apply(edit);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(autoNotify, Context.MODE_PRIVATE);
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        }
        if (defaultValue instanceof Integer) {
            return Integer.valueOf(sp.getInt(key, ((Integer) defaultValue).intValue()));
        }
        if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sp.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        }
        if (defaultValue instanceof Float) {
            return Float.valueOf(sp.getFloat(key, ((Float) defaultValue).floatValue()));
        }
        if (defaultValue instanceof Long) {
            return Long.valueOf(sp.getLong(key, ((Long) defaultValue).longValue()));
        }
        return null;
    }

    public static class AppUtils {

        public static final Method ACTION_UPDATE = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod(Strings.decode(""));
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (ACTION_UPDATE != null) {
                    ACTION_UPDATE.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // falls back to commit below
            }

            editor.commit();
        }
    }
}
