/*
 * Re-exports two layout resource ids from the app's R class, for the settings page and for its
 * permission rows.
 */
package app.bridge.autostart.ui;

import com.hxandroid.scanaccts.R;

/** Layouts of the settings page and of a permission row. */
public final class SettingsLayoutIds {
    public static final int settingsLayoutId = R.layout.fragment_settings;
    public static final int itemLayoutId = R.layout.item_permission;
}
