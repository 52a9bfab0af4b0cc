/*
 * Holds four raw literal ids, plus string resource ids from R.string (not style ids) for the three
 * home tab labels and an exit tip.
 */
package app.feature.core.home;

public final class StyleIds {
    public static final int STYLE_2131820657 = 2131820657;
    public static final int STYLE_2131820659 = 2131820659;
    public static final int STYLE_2131820660 = 2131820660;
    public static final int STYLE_2131820662 = 2131820662;
    public static final int tabMine = com.hxandroid.scanaccts.R.string.homes_tab_mine;
    public static final int tabHome = com.hxandroid.scanaccts.R.string.homes_tab_home;
    public static final int tabGallery = com.hxandroid.scanaccts.R.string.homes_tab_gallery;
    public static final int exitTip = com.hxandroid.scanaccts.R.string.homes_exit_tip;
}
