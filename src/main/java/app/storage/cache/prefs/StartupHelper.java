/*
 * Two static readers used at start: one returns the platform's per-device id, the other returns a
 * mutable copy of the install-id history.
 */
package app.storage.cache.prefs;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class StartupHelper {
    /** The device's own id, when the install id can't be had. */
    static String loadFallbackId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Callers never get null here, because a missing id becomes the empty literal.
        return id == null ? "" : id;
    }

    static List<String> loadHistory(Context context) {
        String[] history = InstallIdStore.getHistoryArray();
        // A null history gives an empty list. Otherwise the result is a new ArrayList, so callers
        // can add or remove entries without touching the array.
        return history == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(history));
    }
}
