/*
 * Splash layout ids held as literal ints, not R references, so they don't follow resource changes
 * and must be edited by hand.
 */
package app.core.lifecycle;

public final class SplashLayouts {
    public static final int layoutRes1 = 2131493179;
    public static final int activitySplash = 2131493178;
    public static final int confirmDialog = 2131493180;
    public static final int layoutRes4 = 2131493184;
    public static final int layoutRes5 = 2131493183;
    public static final int layoutRes6 = 2131493181;
    public static final int layoutRes7 = 2131493182;
}
