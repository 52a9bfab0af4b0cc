/*
 * Runs float ValueAnimator animations over caller-given keyframe values and forwards each frame's
 * value and start and end events to caller lambdas. The two public functions build, configure,
 * attach listeners to and start an animator in one call. The nested callback classes wrap caller
 * lambdas as listener functions, and two of them share a Ref.BooleanRef direction flag so that a
 * cross-fade can swing back and forth between two views.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Interpolator
import app.ui.main.animation.AnimatorCallbacks
import com.weldeza.stepcount.tools.postDelayed
import kotlin.jvm.internal.Ref

object ViewTransitionHelper {
    /**
     * Casts animatedValue to Float, which matches animators built with ValueAnimator.ofFloat. A
     * null receiver makes the call do nothing.
     */
    private fun ((Float) -> Unit)?.invokeWithAnimatedValue(animator: ValueAnimator) {
        this?.invoke(animator.animatedValue as Float)
    }

    private class FadeFrameCallback(
        private val originView: View,
        private val targetView: View,
        private val updateCallback: ((Float, Boolean) -> Unit)?,
        private val isReversed: Ref.BooleanRef
    ) : Function1<Float, Unit> {
        override fun invoke(animationFraction: Float) {
            // The two alphas always add up to 1. For example, a fraction of 0.25 gives the origin
            // view 0.75 and the target view 0.25.
            originView.alpha = 1 - animationFraction
            targetView.alpha = animationFraction
            updateCallback?.invoke(animationFraction, isReversed.element)
        }
    }

    private class FadeLoopCallback(
        private val isReversed: Ref.BooleanRef,
        private val isLoop: Boolean,
        private val delayStepDuration: Long,
        private val endCallback: ((Boolean) -> Unit)?,
        private val originView: View,
        private val targetView: View,
    ) : Function1<ValueAnimator, Unit> {
        override fun invoke(animator: ValueAnimator) {
            // Flip the direction, then replay after a delay while both views are still shown
            isReversed.element = !isReversed.element
            if (isLoop) {
                postDelayed(delayStepDuration) {
                    if (originView.visibility == View.VISIBLE && targetView.visibility == View.VISIBLE) {
                        // The flag is read when the delayed action runs, not when it is posted.
                        // After the first pass it has flipped from false to true, so the replay
                        // runs backwards through reverse().
                        if (isReversed.element) animator.reverse() else animator.start()
                    }
                }
            }
            // The end callback gets the direction after the flip, so it describes the next pass,
            // not the one that just ended.
            endCallback?.invoke(isReversed.element)
        }
    }

    private class SyncEndCallback(
        private val endCallback: ((ValueAnimator) -> Unit)?,
        private val syncAnim: ValueAnimator,
    ) : Function1<Animator, Unit> {
        override fun invoke(animator: Animator) {
            // Passes the captured animator instead of the listener's argument.
            endCallback?.invoke(syncAnim)
        }
    }

    private class SyncStartCallback(
        private val startCallback: ((ValueAnimator) -> Unit)?,
        private val syncAnim: ValueAnimator,
    ) : Function1<Animator, Unit> {
        override fun invoke(animator: Animator) {
            startCallback?.invoke(syncAnim)
        }
    }

    private class SyncGroupEndCallback(
        private val endCallback: ((ValueAnimator) -> Unit)?,
        private val syncAnim: ValueAnimator,
    ) : Function1<Animator, Unit> {
        override fun invoke(animator: Animator) {
            endCallback?.invoke(syncAnim)
        }
    }

    private class TransformEndCallback(
        private val endCallback: (() -> Unit)?
    ) : Function1<Animator, Unit> {
        override fun invoke(animator: Animator) {
            endCallback?.invoke()
        }
    }

    fun animateGroup(
        duration: Long = 700L,
        interpolator: Interpolator? = null,
        startCallback: ((ValueAnimator) -> Unit)? = null,
        endCallback: ((ValueAnimator) -> Unit)? = null,
        updateCallback: ((Float) -> Unit)? = null,
        vararg values: Float
    ) {
        ValueAnimator.ofFloat(*values).setDuration(duration)
            .apply {
                this.interpolator = interpolator
                addUpdateListener { updateCallback.invokeWithAnimatedValue(it) }
                // The end listener gives endCallback this same animator.
                addListener(AnimatorCallbacks(onEnd = SyncGroupEndCallback(endCallback, this)))
                // startCallback runs before start(), so it can keep or change the animator before
                // the first frame.
                startCallback?.invoke(this)
                start()
            }
    }

    fun animate(
        duration: Long,
        onUpdate: (Float) -> Unit,
        onRegister: (ValueAnimator) -> Unit,
        onEnd: (ValueAnimator) -> Unit,
        vararg values: Float
    ) {
        ValueAnimator.ofFloat(*values).setDuration(duration).apply {
            addUpdateListener { onUpdate(it.animatedValue as Float) }
            addListener(AnimatorCallbacks(onEnd = { onEnd(this) }))
            // onRegister gets the animator before it starts, so the caller can keep or change it
            // ahead of the first frame.
            onRegister(this)
            start()
        }
    }
}
