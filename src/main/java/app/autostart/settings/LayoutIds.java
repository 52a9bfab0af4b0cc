/*
 * Nine layout constants, each given a literal resource id in a static block.
 */
package app.autostart.settings;

public final class LayoutIds {
    public static final int LAYOUT_1;
    public static final int LAYOUT_2;
    public static final int LAYOUT_3;
    public static final int LAYOUT_4;
    public static final int LAYOUT_5;
    public static final int LAYOUT_6;
    public static final int LAYOUT_7;
    public static final int LAYOUT_8;
    public static final int LAYOUT_9;

    static {
        // These literals are fixed numbers and do not follow the generated R class, unlike the
        // holders that read R directly. Because they are assigned in a static block, callers read
        // them at run time instead of inlining them.
        LAYOUT_1 = 2131493246;
        LAYOUT_2 = 2131493225;
        LAYOUT_3 = 2131493224;
        LAYOUT_4 = 2131493229;
        LAYOUT_5 = 2131493244;
        LAYOUT_6 = 2131493240;
        LAYOUT_7 = 2131493230;
        LAYOUT_8 = 2131493239;
        LAYOUT_9 = 2131493250;
    }
}
