/*
 * Returns the app's version code by asking AppInfo.
 */
package app.analytics3;

import android.content.Context;

public final class AppVersion {
    public static int getVersionCode(Context context) {
        return app.device.AppInfo.getVersionCode(context);
    }
}
