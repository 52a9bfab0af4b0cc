/*
 * Two literal dimension resource ids, for a popup's width and offset.
 */
package app.feature.core.home;

public final class DimenIds {
    public static final int popup_width = 2131165782;
    public static final int popup_offset = 2131165781;
}
