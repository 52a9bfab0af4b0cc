/*
 * Seven distinct int constants that share the upper 16 bits 0x7f08; readers inline them at compile
 * time, so any edit needs the readers recompiled.
 */
package app.ids;

public final class LayoutIds {
    public static final int LAYOUT_01 = 0x7f080269;
    public static final int LAYOUT_02 = 0x7f080114;
    public static final int LAYOUT_03 = 0x7f08026b;
    public static final int LAYOUT_04 = 0x7f0802da;
    public static final int LAYOUT_05 = 0x7f0802d4;
    public static final int LAYOUT_06 = 0x7f0802d1;
    public static final int LAYOUT_07 = 0x7f0802d2;
}
