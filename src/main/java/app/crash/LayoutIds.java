/*
 * Holds one fixed integer layout identifier as a compile-time constant.
 */
package app.crash;

public final class LayoutIds {

    public static final int mainLayout = 2131493088;
}
