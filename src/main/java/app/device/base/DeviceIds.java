/*
 * Reads values from the private "device_ids" preferences of the context that AppContextHolder
 * holds. Each call fetches the preferences again, so the holder must have its context before any
 * method here runs.
 */
package app.device.base;

import android.content.Context;
import android.content.SharedPreferences;

import sdk.env.core.AppContextHolder;

/** Device id state kept in preferences. */
public final class DeviceIds {
    public static final String DEVICE_KEY = "device_ids";

    static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(DEVICE_KEY, Context.MODE_PRIVATE);
    }

    public static int getCachedState() {
        // Returns 0 when no state was ever saved.
        return prefs().getInt("state", 0);
    }

    public static String readPref(String key, String def) {
        return prefs().getString(key, def);
    }
}
