/*
 * Wraps ContextCompat's self-permission check as a boolean.
 */
package app.utils.helper;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Tells whether a runtime permission is granted. */
public final class PermissionRequest {
    public static boolean isGranted(Context context, String permission) {
        // Any result other than PERMISSION_GRANTED, including denied, counts as false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
