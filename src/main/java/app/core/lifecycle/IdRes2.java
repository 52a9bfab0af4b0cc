package app.core.lifecycle;

public final class IdRes2 {
    public static final int viewIdDenary = 2131297578;
    public static final int viewIdDuodenary = 2131297582;
    public static final int viewIdIcon = 2131297581;
    public static final int viewIdNonary = 2131297744;
    public static final int viewIdOctonary = 2131297577;
    public static final int viewIdPrimary = 2131296617;
    public static final int viewIdQuaternary = 2131297584;
    public static final int viewIdSecondary = 2131296616;
    public static final int viewIdSenary = 2131297580;
    public static final int viewIdSeptenary = 2131297579;
    public static final int viewIdTertiary = 2131296618;
    public static final int viewIdUndenary = 2131297586;
}
