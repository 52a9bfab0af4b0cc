/*
 * Re-exports one generated drawable id, mine_image, as imagePlaceholder.
 */
package app.core.ui.vip;

import com.hxandroid.scanaccts.R;

public final class VipImages {
    public static final int imagePlaceholder = R.drawable.mine_image;
}
