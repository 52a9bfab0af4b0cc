/*
 * Per view, builds an update callback that sets translationY to each value.
 */
package com.weldeza.stepcount.common_ui.animator

import android.view.View

internal val onDownUpTranslator: (View) -> (Float) -> Unit =
    { view ->
        { value ->
            view.translationY = value
        }
    }
