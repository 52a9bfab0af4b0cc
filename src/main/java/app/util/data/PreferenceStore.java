/*
 * Static readers over private SharedPreferences files, with the file chosen by name on each call.
 */
package app.util.data;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Values kept in named settings files; a list is kept as one comma-joined string. */
public final class PreferenceStore {
    private static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static List<String> getStringList(Context context, String key, String file) {
        String value = prefs(context, file).getString(key, null);
        // A missing key gives null, not an empty list. split drops trailing empty parts, so "a,b,"
        // gives [a, b], returned as a mutable copy.
        return value == null ? null : new ArrayList<>(Arrays.asList(value.split(",")));
    }

    public static long getLong(Context context, String key, String file, long def) {
        // def is returned when the key is absent.
        return prefs(context, file).getLong(key, def);
    }
}
