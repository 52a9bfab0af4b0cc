package app.autostart.settings;

public final class RawIds {
    public static final int RAW_1;
    public static final int RAW_2;
    public static final int RAW_3;
    public static final int RAW_4;
    public static final int RAW_5;
    public static final int RAW_6;
    public static final int RAW_7;
    public static final int RAW_8;
    public static final int RAW_9;

    static {
        RAW_1 = 2131493246;
        RAW_2 = 2131493225;
        RAW_3 = 2131493224;
        RAW_4 = 2131493229;
        RAW_5 = 2131493244;
        RAW_6 = 2131493240;
        RAW_7 = 2131493230;
        RAW_8 = 2131493239;
        RAW_9 = 2131493250;
    }
}
