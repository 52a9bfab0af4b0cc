/*
 * Generated layout ids for a tab with text, a tab without text, a grid menu and one grid cell.
 */
package app.base.common.ui;

import com.hxandroid.scanaccts.R;

/** Layouts of the home screens' shared views. */
public final class Layouts {
    public static final int item_tab = R.layout.homes_item_tab;
    public static final int item_tab_no_text = R.layout.homes_item_tab_no_text;
    public static final int view_grid_menu = R.layout.homes_grid_menu;
    public static final int item_grid = R.layout.homes_item_grid;
}
