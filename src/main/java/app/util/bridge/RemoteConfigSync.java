/*
 * refresh only calls ConfigValues.load, and the context argument is never read.
 */
package app.util.bridge;

import android.content.Context;

import cache.ConfigValues;

/** Brings the cached cloud config into memory. */
public final class RemoteConfigSync {
    public static void refresh(Context context) {
        ConfigValues.load();
    }
}
