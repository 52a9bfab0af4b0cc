package app.ui.res.values;

public final class StringRes {
    public static final int appName     = 2131886467;
}
