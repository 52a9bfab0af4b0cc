/*
 * Holds one int constant, stringIdA, set from a literal.
 */
package app.common;

public final class StringIds {
    public static final int stringIdA = 0x7f06014f;
}
