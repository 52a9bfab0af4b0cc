/*
 * Re-exports view resource ids from the app's R class so settings code can use them without
 * importing R. The settings_ entries name the page's rows, and the item_ entries name the title
 * and subtitle views inside each permission row layout.
 */
package app.bridge.autostart.ui;

import com.hxandroid.scanaccts.R;

/** View ids of the settings page and of the permission rows. */
public final class SettingsViewIds {
    public static final int cacheId = R.id.settings_cache;
    public static final int commonId = R.id.settings_common;
    public static final int wordWriteId = R.id.settings_word_write;
    public static final int carId = R.id.settings_car;
    public static final int signId = R.id.settings_sign;
    public static final int privacyId = R.id.settings_privacy;
    public static final int userAgreementId = R.id.settings_user_agreement;
    public static final int feedbackId = R.id.settings_feedback;
    public static final int aboutId = R.id.settings_about;
    public static final int versionId = R.id.settings_version;
    /**
     * These two ids live inside the item layout, so look them up in each row's view, not in the
     * page.
     */
    public static final int titleId = R.id.item_title;
    public static final int subtitleId = R.id.item_subtitle;
}
