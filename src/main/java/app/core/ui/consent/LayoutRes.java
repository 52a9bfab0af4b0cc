/*
 * Re-exports the consent dialog layout's generated resource id.
 */
package app.core.ui.consent;

import com.hxandroid.scanaccts.R;

/** Layout of the terms consent dialog. */
public final class LayoutRes {
    public static final int dialog_terms_consent = R.layout.dialog_terms_consent;
}
