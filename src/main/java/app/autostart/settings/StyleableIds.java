/*
 * Holds two arrays of resource IDs and 26 index constants, all assigned once in the static
 * initializer and only read after that. The index values run from 0 to 18: each of 0 through 6
 * appears twice and 7 through 18 once each, so an index names a position rather than a unique
 * entry.
 */
package app.autostart.settings;

public final class StyleableIds {
    /**
     * These are assigned in the static block and not at their declarations, so they are not
     * compile-time constants; callers read them at run time and changing a value does not require
     * recompiling those callers.
     */
    public static final int INDEX_1;
    public static final int INDEX_2;
    public static final int INDEX_3;
    public static final int INDEX_4;
    public static final int INDEX_5;
    public static final int INDEX_6;
    public static final int INDEX_7;
    public static final int INDEX_8;
    public static final int INDEX_9;
    public static final int INDEX_10;
    public static final int INDEX_11;
    public static final int INDEX_12;
    public static final int INDEX_13;
    public static final int INDEX_14;
    public static final int INDEX_15;
    public static final int INDEX_16;
    public static final int INDEX_17;
    public static final int INDEX_18;
    public static final int INDEX_19;
    public static final int INDEX_20;
    public static final int INDEX_21;
    public static final int INDEX_22;
    public static final int INDEX_23;
    public static final int INDEX_24;
    public static final int INDEX_25;
    public static final int INDEX_26;
    /**
     * ARRAY_1 has 9 entries, so its valid positions are 0 to 8, while ARRAY_2 has 19, with
     * positions 0 to 18; index values 9 to 18 therefore fall inside ARRAY_2 only.
     */
    public static final int[] ARRAY_1;
    public static final int[] ARRAY_2;

    static {
        INDEX_1 = 6;
        INDEX_2 = 0;
        INDEX_3 = 15;
        INDEX_4 = 9;
        INDEX_5 = 1;
        INDEX_6 = 0;
        INDEX_7 = 5;
        INDEX_8 = 4;
        INDEX_9 = 13;
        INDEX_10 = 4;
        INDEX_11 = 7;
        INDEX_12 = 2;
        INDEX_13 = 8;
        INDEX_14 = 14;
        INDEX_15 = 17;
        INDEX_16 = 10;
        INDEX_17 = 16;
        INDEX_18 = 2;
        INDEX_19 = 11;
        INDEX_20 = 3;
        INDEX_21 = 18;
        INDEX_22 = 3;
        INDEX_23 = 6;
        INDEX_24 = 5;
        INDEX_25 = 12;
        INDEX_26 = 1;
        // Nine consecutive ascending values, each one greater than the last.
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
        // Ascending but with gaps between some values; code that pairs an index with a position
        // here depends on this order.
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
