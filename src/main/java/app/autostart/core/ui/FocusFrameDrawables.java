package app.autostart.core.ui;

import com.hxandroid.scanaccts.R;

/** FocusFrameLayout's focused and unfocused backgrounds. */
public final class AppUtils {
    public static final int EXTRA_ENABLED = R.drawable.focus_frame_on;
    public static final int ACTION_UPDATE = R.drawable.focus_frame_off;
}
