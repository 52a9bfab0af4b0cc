/*
 * Collects drawable resource ids for the home feature as int constants. Most are raw literals
 * whose names repeat their value. The rest read the app's R class or alias other constants in this
 * class. Several names resolve to the same drawable, so a lookup by name does not tell those
 * drawables apart.
 */
package app.feature.core.home;

public final class DrawableIds {
    /**
     * These are literal values rather than R references, so they are fixed when this class
     * compiles and stay the same even if R is regenerated with new numbers.
     */
    public static final int DRAWABLE_2131231043 = 2131231043;
    public static final int DRAWABLE_2131231044 = 2131231044;
    public static final int DRAWABLE_2131231045 = 2131231045;
    public static final int DRAWABLE_2131231046 = 2131231046;
    public static final int DRAWABLE_2131231047 = 2131231047;
    public static final int DRAWABLE_2131231048 = 2131231048;
    public static final int DRAWABLE_2131231062 = 2131231062;
    public static final int DRAWABLE_2131231065 = 2131231065;
    public static final int DRAWABLE_2131231068 = 2131231068;
    public static final int DRAWABLE_2131231069 = 2131231069;
    public static final int DRAWABLE_2131231071 = 2131231071;
    public static final int DRAWABLE_2131231072 = 2131231072;
    public static final int DRAWABLE_2131231074 = 2131231074;
    public static final int DRAWABLE_2131231075 = 2131231075;
    public static final int DRAWABLE_2131231079 = 2131231079;
    public static final int DRAWABLE_2131231080 = 2131231080;
    public static final int DRAWABLE_2131231081 = 2131231081;
    public static final int DRAWABLE_2131231082 = 2131231082;
    public static final int DRAWABLE_2131231083 = 2131231083;
    public static final int DRAWABLE_2131231087 = 2131231087;
    public static final int DRAWABLE_2131231088 = 2131231088;
    public static final int DRAWABLE_2131231089 = 2131231089;
    public static final int DRAWABLE_2131231090 = 2131231090;
    public static final int DRAWABLE_2131231091 = 2131231091;
    public static final int DRAWABLE_2131231092 = 2131231092;
    public static final int DRAWABLE_2131231093 = 2131231093;
    public static final int DRAWABLE_2131231094 = 2131231094;
    public static final int DRAWABLE_2131231095 = 2131231095;
    public static final int DRAWABLE_2131231096 = 2131231096;
    public static final int DRAWABLE_2131231097 = 2131231097;
    public static final int DRAWABLE_2131231112 = 2131231112;
    public static final int DRAWABLE_2131231113 = 2131231113;
    public static final int DRAWABLE_2131231114 = 2131231114;
    public static final int DRAWABLE_2131231115 = 2131231115;
    public static final int DRAWABLE_2131231116 = 2131231116;
    public static final int DRAWABLE_2131231523 = 2131231523;
    /**
     * Every rankBadge constant below equals this value, so all ten badges show the dialog
     * background drawable.
     */
    public static final int dialogBackground = com.hxandroid.scanaccts.R.drawable.tools_dialog_bg;
    /**
     * The normal and selected home tab icons are the only tab drawables taken from R. The gallery
     * and mine tabs below reuse them.
     */
    public static final int homeTabIcon = com.hxandroid.scanaccts.R.drawable.homes_tab_icon;
    public static final int homeTabIconSelected = com.hxandroid.scanaccts.R.drawable.homes_tab_icon_selected;
    /**
     * These aliases copy the home tab values, so all three tabs draw the same normal and selected
     * icons. Changing a home icon changes all three.
     */
    public static final int galleryTabIcon = homeTabIcon;
    public static final int galleryTabIconSelected = homeTabIconSelected;
    public static final int mineTabIcon = homeTabIcon;
    public static final int mineTabIconSelected = homeTabIconSelected;
    // one placeholder for the rank badges 1 to 9 and the rest
    public static final int rankBadge1 = dialogBackground, rankBadge2 = dialogBackground, rankBadge3 = dialogBackground, rankBadge4 = dialogBackground, rankBadge5 = dialogBackground,
            rankBadge6 = dialogBackground, rankBadge7 = dialogBackground, rankBadge8 = dialogBackground, rankBadge9 = dialogBackground, rankBadgeOther = dialogBackground;
}
