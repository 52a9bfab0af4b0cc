/*
 * Keeps the permission code's string resource id in one place.
 */
package app.permission.request;

import com.hxandroid.scanaccts.R;

public final class PermissionStrings {
    /** Toast shown before the permission settings open. */
    public static final int SETTINGS_TIP = R.string.permission_settings_tip;
}
