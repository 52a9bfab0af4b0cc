/*
 * View ids for the splash and its confirm dialog, held as literal ints, not R.id references.
 * Nothing ties them to the resources, so if a resource's number changes, findViewById returns null
 * or a different view.
 */
package app.core.lifecycle;

public final class SplashViewIds {
    public static final int confirmButton = 2131297578;
    public static final int splashSkip = 2131297582;
    public static final int splashGroup = 2131297581;
    public static final int viewIdNonary = 2131297744;
    public static final int splashAdContainer = 2131297577;
    public static final int viewIdPrimary = 2131296617;
    public static final int splashProgress = 2131297584;
    public static final int viewIdSecondary = 2131296616;
    public static final int splashLoadingGroup = 2131297580;
    public static final int cancelButton = 2131297579;
    public static final int viewIdTertiary = 2131296618;
    public static final int confirmMessage = 2131297586;
}
