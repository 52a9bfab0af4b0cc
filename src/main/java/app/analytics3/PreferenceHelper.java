/*
 * Reads and writes strings in the private analytics3 preferences file. Writes use apply, so they
 * are saved in the background.
 */
package app.analytics3;

import android.content.Context;

public final class PreferenceHelper {
    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences("analytics3", Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putString(Context context, String key, String value) {
        context.getSharedPreferences("analytics3", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
