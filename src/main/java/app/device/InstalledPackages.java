/*
 * Reports whether the package manager can resolve a package name; any failure, including a package
 * this app can't see, gives false.
 */
package app.device;

import android.content.Context;

public final class InstalledPackages {
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
