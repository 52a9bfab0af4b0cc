package app.ui.res.values;

public final class LayoutRes2 {
    public static final int layoutRoot      = 2131493193;
    public static final int layoutHeader    = 2131493187;
    public static final int layoutEmpty     = 2131493186;
    public static final int layoutList      = 2131493188;
    public static final int layoutDetail    = 2131493192;
    public static final int layoutFooter    = 2131493191;
    public static final int layoutItem      = 2131493189;
    public static final int layoutRow       = 2131493190;
    public static final int layoutDialog    = 2131493194;
}
