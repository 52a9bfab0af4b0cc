/*
 * Adds one inflated layout on top of an activity's content frame, at a chosen corner, with margins
 * and a click listener. Builder collects the options, and the built FloatingHelper keeps that same
 * Builder, so setters called later affect any Control that shows afterwards. toControl binds the
 * options to one activity. show adds the view at most once, hide removes it, and a later show
 * inflates a fresh view.
 */
package app.floating.widget.assist.helper

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.petterp.floatingx.assist.FxGravity

/** A small floating view over an activity's content. */
class FloatingHelper private constructor(val builder: Builder) {

    class Builder {
        var gravity = FxGravity.RIGHT_OR_BOTTOM
        /**
         * The order is left, top, right, bottom, in pixels; show truncates each value to an int.
         */
        var margins = FloatArray(4)
        var edgeAdsorption = false
        var x = 0f
        var layoutId = 0
        var listener: View.OnClickListener? = null

        fun setGravity(gravity: FxGravity) = apply { this.gravity = gravity }
        fun setMargins(left: Float, top: Float, right: Float, bottom: Float) = apply { margins = floatArrayOf(left, top, right, bottom) }
        fun setEdgeAdsorption(enabled: Boolean) = apply { edgeAdsorption = enabled }
        fun setX(x: Float) = apply { this.x = x }
        fun setLayout(layoutId: Int) = apply { this.layoutId = layoutId }
        fun setOnClickListener(listener: View.OnClickListener) = apply { this.listener = listener }
        fun build() = FloatingHelper(this)
    }

    fun toControl(activity: Activity) = Control(activity, builder)

    class Control(val activity: Activity, val builder: Builder) {
        var view: View? = null

        fun show() {
            // Prevents adding a second view while one is already shown.
            if (view != null) return
            // If the activity has no content frame, show does nothing and view stays null.
            val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
            val v = LayoutInflater.from(activity).inflate(builder.layoutId, content, false)
            // RIGHT_OR_BOTTOM and RIGHT_OR_TOP anchor to the end edge and everything else to the
            // start edge. Likewise, the two BOTTOM values anchor downward, so LEFT_OR_BOTTOM gives
            // START|BOTTOM.
            val right = builder.gravity == FxGravity.RIGHT_OR_BOTTOM || builder.gravity == FxGravity.RIGHT_OR_TOP
            val bottom = builder.gravity == FxGravity.RIGHT_OR_BOTTOM || builder.gravity == FxGravity.LEFT_OR_BOTTOM
            // Keeps the width and height from the inflated root's params, or uses wrap_content
            // when there are none. Gravity and margins are then set here, replacing the layout's
            // own.
            val lp = FrameLayout.LayoutParams(v.layoutParams ?: FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
            lp.gravity = (if (right) Gravity.END else Gravity.START) or (if (bottom) Gravity.BOTTOM else Gravity.TOP)
            val m = builder.margins
            // For example, margins of 16.9f become 16 px.
            lp.setMargins(m[0].toInt(), m[1].toInt(), m[2].toInt(), m[3].toInt())
            v.setOnClickListener(builder.listener)
            content.addView(v, lp)
            view = v
        }

        fun hide() {
            // The view is removed only while it still sits in a FrameLayout, but the reference is
            // dropped either way, so show can add again.
            view?.let { (it.parent as? FrameLayout)?.removeView(it) }
            view = null
        }
    }
}
