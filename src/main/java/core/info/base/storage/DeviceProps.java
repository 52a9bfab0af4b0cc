/*
 * Reports the device's model name exactly as Build.MODEL gives it.
 */
package core.info.base.storage;

import android.os.Build;

public final class DeviceProps {
    public static String getModel() {
        return Build.MODEL;
    }
}
