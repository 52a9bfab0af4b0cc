package app.feature.core.home;

public final class DimenIds {
    public static final int DIMEN_2131165782 = 2131165782;
    public static final int DIMEN_2131165781 = 2131165781;
    public static final int popup_offset = DIMEN_2131165781;
    public static final int popup_width = DIMEN_2131165782;
}
