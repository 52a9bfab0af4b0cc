/*
 * Eighteen distinct int constants whose values all share the upper 16 bits 0x7f12; they are not
 * declared in numeric order.
 */
package app.ids;

/**
 * Each field is a constant variable, so javac copies its number into every class that reads it.
 * After changing a value here, recompile every reader, or it keeps using the old number.
 */
public final class StyleIds {
    public static final int STYLE_01 = 0x7f1202bf;
    public static final int STYLE_02 = 0x7f1201d3;
    public static final int STYLE_03 = 0x7f120193;
    public static final int STYLE_04 = 0x7f1201d4;
    public static final int STYLE_05 = 0x7f1202d4;
    public static final int STYLE_06 = 0x7f1202be;
    public static final int STYLE_07 = 0x7f1202ed;
    public static final int STYLE_08 = 0x7f1202bd;
    public static final int STYLE_09 = 0x7f12032d;
    public static final int STYLE_10 = 0x7f120274;
    public static final int STYLE_11 = 0x7f120332;
    public static final int STYLE_12 = 0x7f1202e2;
    public static final int STYLE_13 = 0x7f1202ec;
    public static final int STYLE_14 = 0x7f1202b7;
    public static final int STYLE_15 = 0x7f1202f5;
    public static final int STYLE_16 = 0x7f1202f4;
    public static final int STYLE_17 = 0x7f1202e6;
    public static final int STYLE_18 = 0x7f1202cb;
}
