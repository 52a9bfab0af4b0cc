package app.resource;

public final class ResourceIds {
    public static final int themeResId = 2131492898;
    public static final int contentLayout = themeResId;
}
