/*
 * Holds int resource ids for string resources. The first four are fixed literal values, and the
 * last three are copied from the generated R string class when compiled.
 */
package app.core.lifecycle;

public final class StringRes {
    public static final int firstLinkRes = 2131820826;
    public static final int negativeRes = 2131820831;
    public static final int positiveRes = 2131820829;
    public static final int titleRes = 2131820827;
    public static final int terms_consent_text = com.hxandroid.scanaccts.R.string.terms_consent_text;
    public static final int first_link_target = com.hxandroid.scanaccts.R.string.terms_first_link;
    public static final int second_link_target = com.hxandroid.scanaccts.R.string.terms_second_link;
}
