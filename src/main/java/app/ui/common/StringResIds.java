/*
 * Constants for string resource ids used by the mine, VIP and policy screens, so callers look up
 * text by field name. Most come from R.string, and a middle group is fixed integer literals.
 */
package app.ui.common;

import com.hxandroid.scanaccts.R;

/**
 * Generated reference to common string identifiers.
 */
public final class StringResIds {
    // Mine page
    public static final int privacyAgreement = R.string.mine_privacy;
    public static final int userAgreement = R.string.mine_user_agreement;
    public static final int VIP_HINT = R.string.mine_vip_hint;
    public static final int ORDER_FAIL = R.string.mine_order_fail;
    public static final int PAY_FAIL_FORMAT = R.string.mine_pay_fail;
    public static final int APP_NAME = R.string.app_name;
    public static final int vipActive = R.string.mine_vip_active;
    /**
     * Despite its name, hint refers to the mine_renew_url string, so callers asking for hint get
     * that resource.
     */
    public static final int hint = R.string.mine_renew_url;


    /**
     * Literal string ids, resolved through Resources like any other id, so each must exist in the
     * built app.
     */
    public static final int emptyText = 2131820749;

    public static final int loadingText = 2131820732;

    public static final int confirmText = 2131820719;

    public static final int titleText = 2131820736;

    public static final int cancelText = 2131820725;

    public static final int retryText = 2131820740;

    public static final int errorText = 2131820739;

    public static final int privacyPolicyTitle = R.string.pages_privacy_policy;
    public static final int userAgreementTitle = R.string.pages_user_agreement;
}
