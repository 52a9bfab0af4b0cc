/*
 * Re-exports four generated R.id values of the fade splash under local names, so they follow the
 * resources on every build.
 */
package app.core.common.res;

import com.hxandroid.scanaccts.R;

/** Views of the fade splash. */
public final class IdRes {
    public static final int skipText = R.id.fade_skip;
    public static final int splashStepOne = R.id.fade_step_one;
    public static final int splashStepTwo = R.id.fade_step_two;
    public static final int splashStepThree = R.id.fade_step_three;
}
