/*
 * Holds one int constant, drawableIdA, set from a literal.
 */
package app.common;

public final class DrawableIds {
    public static final int drawableIdA = 0x7f080301;
}
