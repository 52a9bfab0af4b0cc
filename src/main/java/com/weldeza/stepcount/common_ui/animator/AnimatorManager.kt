/*
 * Keeps a shared map from each view to its current animator, and a pulse animation that loops a
 * view's scale through a sequence of factors.
 */
package com.weldeza.stepcount.common_ui.animator

import android.animation.Animator
import android.view.View
import com.weldeza.stepcount.tools.runDelayed
import java.util.concurrent.ConcurrentHashMap

/**
 * An entry marks a view as animating, and restart callbacks check it, so removing the entry ends a
 * loop.
 */
internal val viewAnimators =
    ConcurrentHashMap<View, Animator>()

internal fun View.playHeartAnimLoop(
    duration: Long = 1000L,
    scales: FloatArray = floatArrayOf(
        1.0f, 0.9f, 0.8f, 0.9f, 1.0f,
        1.1f, 1.2f, 1.1f, 1.0f
    )
) {
    // A registered view keeps its running animation, so loops never stack.
    if (viewAnimators[this] != null) {
        return
    }
    ViewTransitionHelper.animate(
        duration,
        onUpdate = { scale ->
            scaleX = scale
            scaleY = scale
        },
        onRegister = { animator -> viewAnimators[this] = animator },
        onEnd = { animator ->
            if (viewAnimators[this] == null) return@animate
            runDelayed(300L) { animator.start() }
        },
        values = *scales
    )
}
