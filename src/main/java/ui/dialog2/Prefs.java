/*
 * Wraps one private SharedPreferences file, whose name comes from a decoded string, with typed put
 * and get helpers that choose the storage type from the runtime class of the value or the default.
 * put writes through EditorCompat. EditorCompat invokes a no-argument Editor method found once by
 * reflection, and falls back to commit() when that method is missing or the call fails. A value
 * written with put is read back by get only when the default passed has the matching type.
 */
package ui.dialog2;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.autostart.util.Strings;

public class Prefs {
    /**
     * Set once in the static block below and shared by put and get.
     */
    public static final String FILE_NAME;

    static {
        // Only the second decoded value is kept, as the preferences file name
        Strings.decode("");
        FILE_NAME = Strings.decode("");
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

    public static void put(Context context, String key, Object value) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        if (value instanceof String) {
            edit.putString(key, (String) value);
        } else if (value instanceof Integer) {
            edit.putInt(key, ((Integer) value).intValue());
        } else if (value instanceof Boolean) {
            edit.putBoolean(key, ((Boolean) value).booleanValue());
        } else if (value instanceof Float) {
            edit.putFloat(key, ((Float) value).floatValue());
        } else if (value instanceof Long) {
            edit.putLong(key, ((Long) value).longValue());
        } else {
            // Any other type, such as Double, is stored as its toString() text, so it must later
            // be read with a String default. A null value fails at toString().
            edit.putString(key, value.toString());
        }
        EditorCompat.apply(edit);
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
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
        // A null default, or one of any other type, returns null without reading the file.
        return null;
    }

    public static class EditorCompat {

        /**
         * Resolved once when EditorCompat is first loaded; null means the lookup found no such
         * method.
         */
        public static final Method APPLY_METHOD = findApplyMethod();

        public static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod(Strings.decode(""));
            } catch (NoSuchMethodException e) {
                return null;
            }
        }

        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (APPLY_METHOD != null) {
                    // Any failure while invoking is caught and falls through to commit(), so the
                    // write is still applied.
                    APPLY_METHOD.invoke(editor);
                    return;
                }
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                // falls back to commit below
            }

            // commit() writes synchronously. It is reached only when the reflected method is
            // unavailable or its call threw.
            editor.commit();
        }
    }
}
