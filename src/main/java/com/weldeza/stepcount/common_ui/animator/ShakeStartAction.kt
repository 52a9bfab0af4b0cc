/*
 * Wraps an animator in a deferred action that restarts it and counts that restart.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

internal val Ref.IntRef.onShakeStartAction: (ValueAnimator) -> () -> Unit get() =
    { animator ->
        {
            animator.start()
            this.element++
        }
    }
