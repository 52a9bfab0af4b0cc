/*
 * Holds two fixed integer identifiers as compile-time constants.
 */
package app.crash;

public final class ResIds {

    public static final int idFirst = 2131296477;
    public static final int idSecond = 2131296476;
}
