/*
 * Maps each page's labels to generated string ids. Some names share one resource:
 * privacyPolicyTitle and privacyAgreementName are the same string, as are userAgreementTitle and
 * userAgreementName, so changing that resource changes both uses. The permission entries pair each
 * title with its explanatory text. AgreementFragment reads the agreement titles, and
 * DefaultTabConfig reads tab1Title.
 */
package app.autostart.settings;

import com.hxandroid.scanaccts.R;

/** Strings of the settings, agreement, web and permission pages and of the tool home. */
public final class StringRes {
    public static final int userAgreementTitle = R.string.pages_user_agreement;
    public static final int privacyPolicyTitle = R.string.pages_privacy_policy;
    public static final int privacyAgreementName = R.string.pages_privacy_policy;
    public static final int userAgreementName = R.string.pages_user_agreement;
    public static final int webDialogTitle = R.string.pages_web_dialog_title;
    public static final int defaultItemTitle = R.string.pages_perm_autostart;
    public static final int defaultItemText = R.string.pages_perm_autostart_text;
    public static final int firstGrantedTitle = R.string.pages_perm_camera;
    public static final int firstGrantedText = R.string.pages_perm_camera_text;
    public static final int secondGrantedTitle = R.string.pages_perm_storage;
    public static final int secondGrantedText = R.string.pages_perm_storage_text;
    public static final int tab1Title = R.string.homes_tab_scan;
    public static final int tab2Title = R.string.homes_tab_settings;
    public static final int exitTip = R.string.homes_exit_tip;
}
