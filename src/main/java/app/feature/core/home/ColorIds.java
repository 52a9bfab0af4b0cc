/*
 * Holds color resource ids as int constants: four raw literals named after their own value, plus
 * the normal and selected home tab colors read from R.
 */
package app.feature.core.home;

public final class ColorIds {
    public static final int COLOR_2131099685 = 2131099685;
    public static final int COLOR_2131099741 = 2131099741;
    public static final int COLOR_2131099742 = 2131099742;
    public static final int COLOR_2131099812 = 2131099812;
    public static final int tabSelected = com.hxandroid.scanaccts.R.color.homes_tab_selected;
    public static final int tabNormal = com.hxandroid.scanaccts.R.color.homes_tab_normal;
}
