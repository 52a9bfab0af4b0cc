/*
 * Holds the generated id of the layout inflated for one task item.
 */
package app.autostart.core.settings;

import com.hxandroid.scanaccts.R;

public final class LayoutIds {
    public static final int itemLayout = R.layout.task_item;
}
