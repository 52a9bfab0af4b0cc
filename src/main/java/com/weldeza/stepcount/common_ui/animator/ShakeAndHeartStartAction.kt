/*
 * Wraps an animator in a deferred action that starts it and increments the shared counter.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

 internal val Ref.IntRef.onShakeAndHeartStartAction: (ValueAnimator) -> () -> Unit
get(): (ValueAnimator) -> () -> Unit =
    { animator -> { animator.start(); this.element++ } }
