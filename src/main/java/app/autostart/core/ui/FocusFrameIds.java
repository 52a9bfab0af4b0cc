/*
 * Generated ids of the focus view and the label view, for findViewById lookups.
 */
package app.autostart.core.ui;

import com.hxandroid.scanaccts.R;

/** View ids of FocusFrameLayout's layout. */
public final class FocusFrameIds {
    public static final int focusViewId = R.id.focus_frame_focus;
    public static final int labelViewId = R.id.focus_frame_label;
}
