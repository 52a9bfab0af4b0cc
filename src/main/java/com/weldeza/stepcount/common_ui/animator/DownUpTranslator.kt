package com.weldeza.stepcount.common_ui.animator

import android.view.View

internal val onDownUpTranslator: (View) -> (Float) -> Unit =
    { v ->
        { f ->
            v.translationY = f
        }
    }
