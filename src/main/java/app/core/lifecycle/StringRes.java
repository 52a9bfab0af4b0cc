package app.core.lifecycle;

public final class StringRes {
    public static final int messageRes = 2131820826;
    public static final int negativeRes = 2131820831;
    public static final int positiveRes = 2131820829;
    public static final int titleRes = 2131820827;
}
