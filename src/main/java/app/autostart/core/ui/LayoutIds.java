/*
 * Holds the generated id of the focus frame layout resource.
 */
package app.autostart.core.ui;

import com.hxandroid.scanaccts.R;

public final class LayoutIds {
    public static final int focusFrame = R.layout.focus_frame;
}
