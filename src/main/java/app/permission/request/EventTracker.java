package app.permission.request;

import com.hxandroid.scanaccts.R;

public final class EventTracker {
    /** Toast shown before the permission settings open. */
    public static final int KEY_NAME = R.string.permission_settings_tip;
}
