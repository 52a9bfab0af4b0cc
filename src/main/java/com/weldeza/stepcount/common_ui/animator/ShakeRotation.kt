/*
 * Per view, sets rotation to 30 degrees per unit of value.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

internal val onShakeRotation: (View) -> (Float) -> Unit =
    { view ->
        { value ->
            view.rotation = value * 30f
        }
    }
