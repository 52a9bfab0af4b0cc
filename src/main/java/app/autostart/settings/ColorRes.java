/*
 * Two generated colour ids for a tab title, one for its normal state and one for its selected
 * state.
 */
package app.autostart.settings;

import com.hxandroid.scanaccts.R;

/** Colours of the tool home's tab titles. */
public final class ColorRes {
    public static final int tabTextColor = R.color.homes_tab_normal;
    public static final int tabTextColorSelected = R.color.homes_tab_selected;
}
