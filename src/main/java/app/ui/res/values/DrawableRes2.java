package app.ui.res.values;

public final class DrawableRes2 {

    public static final int iconSuccess = 2131231602;
    public static final int iconWarning = 2131231599;
    public static final int iconDefault = 2131231603;
}
