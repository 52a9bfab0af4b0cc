package app.gallery.pager;

public final class LayoutRes2 {
    public static final int ITEM_LAYOUT = 2131493177;
    public static final int FRAGMENT_LAYOUT = 2131493176;
}
