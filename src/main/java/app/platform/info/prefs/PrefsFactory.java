/*
 * Opens the named preference file private to this app; the same name returns the same shared
 * instance.
 */
package app.platform.info.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsFactory {
    public static SharedPreferences getPrefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
