/*
 * Re-exports view resource ids of the scan home page from the app's R class, one per scan entry
 * plus the logo text, so page code uses these constants instead of R.id.
 */
package app.core.autostart.settings;

import com.hxandroid.scanaccts.R;

/** View ids of the scan home page. */
public final class ScanHomeIds {
    public static final int spiritScan = R.id.wp_spirit;
    public static final int protractorScan = R.id.wp_protractor;
    public static final int guaHuaScan = R.id.wp_gua_hua;
    public static final int commonScan = R.id.wp_common;
    public static final int vegetablesScan = R.id.wp_vegetables;
    public static final int redWineScan = R.id.wp_red_wine;
    public static final int qrCodeScan = R.id.wp_qr_code;
    public static final int commonScanB = R.id.wp_common_b;
    public static final int logoText = R.id.wp_logo;
    public static final int multipleBodyScan = R.id.wp_multiple_body;
    public static final int animalScan = R.id.wp_animal;
}
