/*
 * Reads this package's integer version code, or 0 when the lookup fails.
 */
package app.device;

import android.content.Context;

public final class AppInfo {
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
