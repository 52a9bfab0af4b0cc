/*
 * Re-exports the generated tab icon drawables, plain and selected, for two tabs.
 */
package app.core.common.settings;

import com.hxandroid.scanaccts.R;

/** Tab icons of the tool home. */
public final class DrawableIds {
    public static final int tab1Icon = R.drawable.homes_tab_icon;
    public static final int tab1IconSelected = R.drawable.homes_tab_icon_selected;
    /**
     * Tab 2 reuses tab 1's two drawables, so both tabs show the same images.
     */
    public static final int tab2Icon = R.drawable.homes_tab_icon;
    public static final int tab2IconSelected = R.drawable.homes_tab_icon_selected;
}
