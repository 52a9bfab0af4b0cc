/*
 * Holds fifteen int constants that are assigned in a static initializer rather than inline.
 * Because of this, they are not compile-time constants. Callers read each value at run time after
 * this class is initialized, and the values are not copied into the callers' compiled code.
 */
package app.autostart.settings;

public final class DrawableIds {
    public static final int DRAWABLE_1;
    public static final int DRAWABLE_2;
    public static final int DRAWABLE_3;
    public static final int DRAWABLE_4;
    public static final int DRAWABLE_5;
    public static final int DRAWABLE_6;
    public static final int DRAWABLE_7;
    public static final int DRAWABLE_8;
    public static final int DRAWABLE_9;
    public static final int DRAWABLE_10;
    public static final int DRAWABLE_11;
    public static final int DRAWABLE_12;
    public static final int DRAWABLE_13;
    public static final int DRAWABLE_14;
    public static final int DRAWABLE_15;

    static {
        DRAWABLE_1 = 2131231639;
        DRAWABLE_2 = 2131231044;
        DRAWABLE_3 = 2131231043;
        DRAWABLE_4 = 2131231045;
        DRAWABLE_5 = 2131231641;
        DRAWABLE_6 = 2131231512;
        DRAWABLE_7 = 2131231645;
        DRAWABLE_8 = 2131231139;
        DRAWABLE_9 = 2131231046;
        DRAWABLE_10 = 2131231643;
        DRAWABLE_11 = 2131231644;
        DRAWABLE_12 = 2131231134;
        DRAWABLE_13 = 2131231646;
        DRAWABLE_14 = 2131231642;
        DRAWABLE_15 = 2131231640;
    }
}
