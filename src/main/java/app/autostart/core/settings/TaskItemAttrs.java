/*
 * Exposes the TaskItemLayout styleable array together with the index of each custom attribute
 * within it. Code that reads a TypedArray obtained with attrs can then fetch the title,
 * description, button text, both backgrounds, button text colour and icon by these indices.
 */
package app.autostart.core.settings;

import com.hxandroid.scanaccts.R;

/** TaskItemLayout's attributes. */
public final class TaskItemAttrs {
    public static final int[] attrs = R.styleable.TaskItemLayout;
    public static final int titleIndex = R.styleable.TaskItemLayout_task_title;
    public static final int descIndex = R.styleable.TaskItemLayout_task_desc;
    public static final int buttonTextIndex = R.styleable.TaskItemLayout_task_buttonText;
    public static final int buttonBackgroundIndex = R.styleable.TaskItemLayout_task_buttonBackground;
    public static final int containerBackgroundIndex = R.styleable.TaskItemLayout_task_containerBackground;
    public static final int buttonTextColorIndex = R.styleable.TaskItemLayout_task_buttonTextColor;
    public static final int iconIndex = R.styleable.TaskItemLayout_task_icon;
}
