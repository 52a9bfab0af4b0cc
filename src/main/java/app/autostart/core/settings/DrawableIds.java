/*
 * Constants for generated drawable resource ids. The default button background and the default
 * icon point at the same drawable.
 */
package app.autostart.core.settings;

import com.hxandroid.scanaccts.R;

/** TaskItemLayout's default button and container backgrounds and icon. */
public final class DrawableIds {
    public static final int defaultButtonBg = R.drawable.focus_frame_on;
    public static final int defaultContainerBg = R.drawable.focus_frame_off;
    public static final int defaultIcon = R.drawable.focus_frame_on;
}
