/*
 * Gathers layout resource ids for the home, scan and tools screens as int constants. Raw literals
 * carry their own value in their names. The named fields read R, which is imported here, so the
 * short and fully qualified forms name the same class.
 */
package app.feature.core.home;

import com.hxandroid.scanaccts.R;

public final class LayoutIds {
    /**
     * Literal ids are fixed at compile time and do not follow R if its numbering changes.
     */
    public static final int LAYOUT_2131492894 = 2131492894;
    public static final int LAYOUT_2131492895 = 2131492895;
    public static final int LAYOUT_2131492897 = 2131492897;
    public static final int LAYOUT_2131492899 = 2131492899;
    public static final int LAYOUT_2131492930 = 2131492930;
    public static final int LAYOUT_2131492931 = 2131492931;
    public static final int LAYOUT_2131492933 = 2131492933;
    public static final int LAYOUT_2131492934 = 2131492934;
    public static final int LAYOUT_2131492935 = 2131492935;
    public static final int LAYOUT_2131492936 = 2131492936;
    public static final int LAYOUT_2131492937 = 2131492937;
    public static final int LAYOUT_2131492939 = 2131492939;
    public static final int LAYOUT_2131492940 = 2131492940;
    public static final int LAYOUT_2131492942 = 2131492942;
    public static final int LAYOUT_2131492943 = 2131492943;
    public static final int LAYOUT_2131492945 = 2131492945;
    public static final int LAYOUT_2131492946 = 2131492946;
    public static final int LAYOUT_2131492947 = 2131492947;
    public static final int LAYOUT_2131492948 = 2131492948;
    /**
     * ViewCacheFragment.getLayoutId returns this value as its layout.
     */
    public static final int FRAGMENT_VIEW_CACHE = 2131493207;
    /**
     * Layouts from here down come from R, so they follow whatever numbers the build assigns.
     */
    public static final int activityCrop = R.layout.scan_activity_crop;
    public static final int copyTextLayout = R.layout.scan_activity_copy_text;
    public static final int scanResultLayout = R.layout.scan_activity_result2;
    public static final int dialogPhotoGuide = R.layout.dialog_photo_guide;
    public static final int popup_list = R.layout.popup_list;
    public static final int list_item = R.layout.list_item;
    public static final int activityDistance = com.hxandroid.scanaccts.R.layout.tools_activity_distance;
    public static final int activityDistanceData = com.hxandroid.scanaccts.R.layout.tools_activity_distance_data;
    public static final int dialogConfirm = com.hxandroid.scanaccts.R.layout.tools_dialog_confirm;
    public static final int dialogInput = com.hxandroid.scanaccts.R.layout.tools_dialog_input;
    public static final int activityMain = R.layout.homes_activity_main;
    public static final int floatingLayout = R.layout.homes_floating;
    public static final int itemResult = R.layout.scan_item_result;
}
