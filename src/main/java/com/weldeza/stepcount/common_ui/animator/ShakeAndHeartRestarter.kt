/*
 * Builds an end callback that repeats a shake, then starts the heart loop.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

 internal val Ref.IntRef.onShakeAndHeartRestarter: (View,Int, Long
) -> (ValueAnimator) -> Unit
get() =
    { view, shakeRepeatCount, duration ->
        restart@{ animator ->
            if (viewAnimators[view] == null) return@restart
            // Each delayed restart increments element, and restarts stop once element reaches
            // shakeRepeatCount.
            if (this.element < shakeRepeatCount) {
                runDelayed(
                    300L,
                    onShakeAndHeartStartAction(animator)
                )
            } else {
                // The entry is removed first, because playHeartAnimLoop does nothing while the
                // view is still registered.
                viewAnimators.remove(view)
                view.playHeartAnimLoop(duration)
            }
        }
    }
