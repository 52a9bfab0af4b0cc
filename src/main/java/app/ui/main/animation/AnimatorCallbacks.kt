/*
 * Animator listener that passes only the end event to an optional lambda. Without a lambda, the
 * end event does nothing.
 */
package app.ui.main.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorCallbacks(private val onEnd: ((Animator) -> Unit)? = null) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd?.invoke(animation)
    }
}
