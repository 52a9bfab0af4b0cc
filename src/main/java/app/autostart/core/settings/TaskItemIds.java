/*
 * Maps the icon, title, description, button and container views to their generated ids, for
 * findViewById lookups in the inflated task item.
 */
package app.autostart.core.settings;

import com.hxandroid.scanaccts.R;

/** View ids of TaskItemLayout's layout. */
public final class TaskItemIds {
    public static final int iconId = R.id.task_icon;
    public static final int titleId = R.id.task_title;
    public static final int descId = R.id.task_desc;
    public static final int buttonId = R.id.task_button;
    public static final int containerId = R.id.task_container;
}
