/*
 * Holds one colour resource id as a compiled-in int constant.
 */
package app.ui.common;

/**
 * Colour of the mine page's login tip (mine_tip).
 */
public final class ColorResIds {

    public static final int mineTip = 2131099882;

}
