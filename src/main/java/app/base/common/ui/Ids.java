/*
 * Generated ids of the icon, text, list and item-image views that the home screens look up.
 */
package app.base.common.ui;

import com.hxandroid.scanaccts.R;

/** View ids of the home screens' shared views. */
public final class Ids {
    public static final int iv_icon = R.id.homes_iv_icon;
    public static final int tv_text = R.id.homes_tv_text;
    public static final int recycler_view = R.id.homes_recycler_view;
    public static final int iv_item = R.id.homes_iv_item;
}
