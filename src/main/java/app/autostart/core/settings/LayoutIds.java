package app.autostart.core.settings;

import com.hxandroid.scanaccts.R;

public final class RawIds {
    public static final int itemLayout = R.layout.task_item;
}
