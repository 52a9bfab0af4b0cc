/*
 * Stores server-sent values in private preference files whose names get a remote_ prefix, so the
 * file a becomes remote_a.
 */
package app.prefs.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

/** Values the servers sent, kept in preference files. */
public final class RemotePrefs {
    static SharedPreferences prefs(Context context, String file) {
        return context.getSharedPreferences("remote_" + file, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String file, String key, int def) {
        return prefs(context, file).getInt(key, def);
    }

    public static void putBundle(Context context, String file, Bundle bundle) {
        SharedPreferences.Editor e = prefs(context, file).edit();
        // Integers stay ints. Any other non-null value, such as a long 5 or a boolean, is stored
        // as its string form and must be read back with getString; null values are skipped.
        for (String k : bundle.keySet()) {
            Object v = bundle.get(k);
            if (v instanceof Integer) e.putInt(k, (Integer) v);
            else if (v != null) e.putString(k, String.valueOf(v));
        }
        // apply writes asynchronously, and keys absent from the bundle keep their old values.
        e.apply();
    }

    public static void clear(Context context, String file) {
        prefs(context, file).edit().clear().apply();
    }
}
