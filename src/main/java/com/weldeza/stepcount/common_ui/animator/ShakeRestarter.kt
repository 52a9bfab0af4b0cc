/*
 * Builds an end callback that restarts a shake 300 ms later until the counter reaches repeatCount.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

internal val Ref.IntRef.onShakeRestarter: (View, Int) ->
(ValueAnimator) -> Unit
get(): (View, Int) -> (ValueAnimator) -> Unit =
    { view, repeatCount ->
        restart@{ animator ->
            if (viewAnimators[view] == null) return@restart
            // Only onShakeStartAction raises element, once for each delayed restart.
            if (this.element >= repeatCount) {
                // Removing the entry frees the view for a new animation.
                viewAnimators.remove(view)
            } else {
                runDelayed(300L, onShakeStartAction(animator))
            }
        }
    }
