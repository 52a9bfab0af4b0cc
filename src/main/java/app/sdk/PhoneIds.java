/*
 * Reads the single device id from TelephonyManager when the platform and the permission allow it,
 * and otherwise returns an empty list.
 */
package app.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.List;

public final class PhoneIds {
    /** The device ids the ad SDK may use: none without the phone permission, none from Android 10 on. */
    public static final class ImeiReader {
        @SuppressWarnings("deprecation")
        public static List<String> readImeis(Context context) {
            List<String> ids = new ArrayList<>();
            // The list stays empty for a null context, on API 29 and later, or without a
            // READ_PHONE_STATE grant, and it never holds more than one id.
            if (context != null && Build.VERSION.SDK_INT < 29
                    && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    // A null id or a SecurityException also leaves the list empty.
                    String id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
                    if (id != null) ids.add(id);
                } catch (SecurityException ignored) {
                    // no id
                }
            }
            return ids;
        }
    }
}
