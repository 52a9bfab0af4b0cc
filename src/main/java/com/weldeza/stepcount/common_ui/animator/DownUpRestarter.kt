/*
 * Per view, builds an end callback that restarts the animator 300 ms later.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed

internal val onDownUpRestarter: (View) -> (ValueAnimator) -> Unit =
    { view ->
        restart@{ animator ->
            if (viewAnimators[view] == null) return@restart
            // The restart is skipped once the view's map entry is gone, which ends the loop.
            runDelayed(
                300,
                animator::start
            )
        }
    }
