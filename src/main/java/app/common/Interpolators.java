/*
 * Provides DECELERATE_QUINT, a shared stateless Interpolator that starts fast and eases to a stop
 * at 1.
 */
package app.common;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

public class Interpolators {
    static {
        new LinearInterpolator();
        new FastOutSlowInInterpolator();
        new FastOutLinearInInterpolator();
        new LinearOutSlowInInterpolator();
        new DecelerateInterpolator();
        new AccelerateInterpolator();
        new AccelerateDecelerateInterpolator();
    }

    public static final Interpolator DECELERATE_QUINT = new Interpolator() {
        @Override
        public float getInterpolation(float v) {
            // The pre-decrement runs first, so every later read of v sees v−1 and the result is 1
            // + (v−1)^5; for example 0 maps to 0, 0.5 maps to 0.96875 and 1 maps to 1.
            return 1.0f + (--v) * v * v * v * v;
        }
    };
}
