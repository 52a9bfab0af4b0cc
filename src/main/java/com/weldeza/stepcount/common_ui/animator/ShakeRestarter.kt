package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

internal val Ref.IntRef.onShakeRestarter: (View, Int) ->
(ValueAnimator) -> Unit
get(): (View, Int) -> (ValueAnimator) -> Unit =
    { v, repeatCount ->
        restart@{ a ->
            if (viewAnimators[v] == null) return@restart
            if (this.element >= repeatCount) {
                viewAnimators.remove(v)
            } else {
                runDelayed(300L, onShakeStartAction(a))
            }
        }
    }
