package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import kotlin.jvm.internal.Ref

 internal val Ref.IntRef.onShakeAndHeartRestarter: (View,Int, Long
) -> (ValueAnimator) -> Unit
get() =
    { v, shakeRepeatCount, duration ->
        restart@{ a ->
            if (viewAnimators[v] == null) return@restart
            if (this.element < shakeRepeatCount) {
                runDelayed(
                    300L,
                    onShakeAndHeartStartAction(a)
                )
            } else {
                viewAnimators.remove(v)
                v.playHeartAnimLoop(duration)
            }
        }
    }
