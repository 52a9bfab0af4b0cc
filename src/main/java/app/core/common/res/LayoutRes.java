/*
 * Re-exports the fade splash layout's generated resource id.
 */
package app.core.common.res;

import com.hxandroid.scanaccts.R;

/** Layout of the fade splash. */
public final class LayoutRes {
    public static final int activityFadeSplash = R.layout.activity_fade_splash;
}
