/*
 * Holds twenty int constants for banner images, named 01 to 20. The values do not follow the name
 * order, so 02 is 2131231557 while 03 is 2131231536, and one cannot be computed from another. As
 * static final literals they are compile-time constants that Java inlines into callers, so
 * changing a value here only reaches callers once they are recompiled.
 */
package app.gallery.pager;

public final class BannerDrawables {

    public static final int BANNER_IMAGE_16 = 2131231531;
    public static final int BANNER_IMAGE_10 = 2131231525;
    public static final int BANNER_IMAGE_01 = 2131231524;
    public static final int BANNER_IMAGE_02 = 2131231557;
    public static final int BANNER_IMAGE_11 = 2131231526;
    public static final int BANNER_IMAGE_18 = 2131231533;
    public static final int BANNER_IMAGE_15 = 2131231530;
    public static final int BANNER_IMAGE_05 = 2131231537;
    public static final int BANNER_IMAGE_14 = 2131231529;
    public static final int BANNER_IMAGE_08 = 2131231540;
    public static final int BANNER_IMAGE_12 = 2131231527;
    public static final int BANNER_IMAGE_09 = 2131231541;
    public static final int BANNER_IMAGE_03 = 2131231536;
    public static final int BANNER_IMAGE_20 = 2131231535;
    public static final int BANNER_IMAGE_04 = 2131231558;
    public static final int BANNER_IMAGE_13 = 2131231528;
    public static final int BANNER_IMAGE_07 = 2131231539;
    public static final int BANNER_IMAGE_06 = 2131231538;
    public static final int BANNER_IMAGE_19 = 2131231534;
    public static final int BANNER_IMAGE_17 = 2131231532;
}
