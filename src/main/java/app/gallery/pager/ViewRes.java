/*
 * Fixed view ids that the adapter and fragment look up in their layouts.
 */
package app.gallery.pager;

public final class ViewRes {

    public static final int RECYCLER_VIEW = 2131297520;
    public static final int IMAGE_VIEW = 2131296659;
    public static final int TEXT_VIEW = 2131297758;
    public static final int CLICK_IMAGE_VIEW = 2131297766;
}
