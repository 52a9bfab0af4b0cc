/*
 * Declares one int constant that readers copy into their own code when compiled.
 */
package app.ids;

public final class ColorIds {
    public static final int COLOR_01 = 0x7f0f0000;
}
