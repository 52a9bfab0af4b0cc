/*
 * Two colour constants held as literal ints, not taken from the generated R class.
 */
package app.core.lifecycle;

public final class ColorIds {
    public static final int linkColor = 2131100001;
    public static final int highlightColor = 2131100004;
}
