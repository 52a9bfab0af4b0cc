package com.weldeza.stepcount.common_ui.animator

import android.view.View

internal val onShakeRotation: (View) -> (Float) -> Unit =
    { v ->
        { f ->
            v.rotation = f * 30f
        }
    }
