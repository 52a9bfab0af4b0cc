/*
 * Two int constants for the banner item and fragment layouts, inlined into callers at compile
 * time.
 */
package app.gallery.pager;

public final class BannerLayouts {
    public static final int ITEM_LAYOUT = 2131493177;
    public static final int FRAGMENT_LAYOUT = 2131493176;
}
