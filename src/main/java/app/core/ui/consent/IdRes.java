/*
 * Re-exports the consent dialog's message and button view ids from the generated R class.
 */
package app.core.ui.consent;

import com.hxandroid.scanaccts.R;

/** Views of the terms consent dialog. */
public final class IdRes {
    public static final int consent_message = R.id.consent_message;
    public static final int consent_accept = R.id.consent_accept;
    public static final int consent_reject = R.id.consent_reject;
}
