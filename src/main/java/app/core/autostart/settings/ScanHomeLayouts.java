/*
 * Re-exports the scan home layout id from the app's R class.
 */
package app.core.autostart.settings;

import com.hxandroid.scanaccts.R;

/** Layout of the scan home page. */
public final class ScanHomeLayouts {
    public static final int SCAN_HOME = R.layout.wp_scan_home;
}
