/*
 * Re-exports two generated colour ids under the names terms_highlight and terms_link.
 */
package app.core.ui.consent;

import com.hxandroid.scanaccts.R;

/** Colours of the terms consent dialog's links. */
public final class ColorRes {
    public static final int terms_highlight = R.color.terms_highlight;
    public static final int terms_link = R.color.terms_link;
}
