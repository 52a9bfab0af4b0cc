/*
 * Three drawable resource ids kept as compiled-in int constants.
 */
package app.ui.res.values;

public final class ToolDrawables {

    public static final int levelBubble = 2131231602;
    public static final int levelDial = 2131231599;
    public static final int iconDefault = 2131231603;
}
