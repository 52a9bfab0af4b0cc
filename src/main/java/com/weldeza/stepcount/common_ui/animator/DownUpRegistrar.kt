/*
 * Per view, builds a callback that records the animator as that view's viewAnimators entry.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View

internal val onDownUpRegistrar: (View) -> (ValueAnimator) -> Unit =
    { view ->
        { animator ->
            viewAnimators[view] = animator
        }
    }
