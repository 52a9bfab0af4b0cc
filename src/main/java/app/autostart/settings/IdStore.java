package app.autostart.settings;

public final class IdStore {
    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;
    public static final int ID_5;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8;
    public static final int ID_9;
    public static final int ID_10;
    public static final int ID_11;
    public static final int ID_12;
    public static final int ID_13;
    public static final int ID_14;
    public static final int ID_15;
    public static final int ID_16;
    public static final int ID_17;
    public static final int ID_18;
    public static final int ID_19;
    public static final int ID_20;
    public static final int ID_21;
    public static final int ID_22;
    public static final int ID_23;
    public static final int ID_24;
    public static final int ID_25;
    public static final int ID_26;
    public static final int[] ARRAY_1;
    public static final int[] ARRAY_2;

    static {
        ID_1 = 6;
        ID_2 = 0;
        ID_3 = 15;
        ID_4 = 9;
        ID_5 = 1;
        ID_6 = 0;
        ID_7 = 5;
        ID_8 = 4;
        ID_9 = 13;
        ID_10 = 4;
        ID_11 = 7;
        ID_12 = 2;
        ID_13 = 8;
        ID_14 = 14;
        ID_15 = 17;
        ID_16 = 10;
        ID_17 = 16;
        ID_18 = 2;
        ID_19 = 11;
        ID_20 = 3;
        ID_21 = 18;
        ID_22 = 3;
        ID_23 = 6;
        ID_24 = 5;
        ID_25 = 12;
        ID_26 = 1;
        ARRAY_1 = new int[]{
                2130970057,
                2130970058,
                2130970059,
                2130970060,
                2130970061,
                2130970062,
                2130970063,
                2130970064,
                2130970065
        };
        ARRAY_2 = new int[]{
                2130970208,
                2130970213,
                2130970215,
                2130970216,
                2130970217,
                2130970218,
                2130970219,
                2130970220,
                2130970221,
                2130970222,
                2130970223,
                2130970225,
                2130970227,
                2130970228,
                2130970229,
                2130970230,
                2130970231,
                2130970232,
                2130970233
        };
    }
}
