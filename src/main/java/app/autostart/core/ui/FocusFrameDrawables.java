/*
 * Two drawable ids. The focused one is the same drawable the task item uses as its default button
 * background.
 */
package app.autostart.core.ui;

import com.hxandroid.scanaccts.R;

/** FocusFrameLayout's focused and unfocused backgrounds. */
public final class FocusFrameDrawables {
    public static final int focusedBackground = R.drawable.focus_frame_on;
    public static final int unfocusedBackground = R.drawable.focus_frame_off;
}
