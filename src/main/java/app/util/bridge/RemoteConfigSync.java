package app.util.bridge;

import android.content.Context;

import cache.AppSettings;

/** Brings the cached cloud config into memory. */
public final class RemoteConfigSync {
    public static void refresh(Context context) {
        AppSettings.load();
    }
}
