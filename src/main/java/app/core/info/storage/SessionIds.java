/*
 * Reads the installed version name and makes random session ids.
 */
package app.core.info.storage;

import android.content.Context;

import java.util.UUID;

public final class SessionIds {
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed lookup gives an empty string; a package with no versionName gives null.
            return "";
        }
    }

    public static String newSessionId(Context context) {
        // The context is unused; each call returns a fresh random UUID, and nothing is stored.
        return UUID.randomUUID().toString();
    }
}
