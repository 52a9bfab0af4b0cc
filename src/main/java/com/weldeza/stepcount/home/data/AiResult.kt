package com.weldeza.stepcount.home.data

import android.graphics.RectF

/** One counted object: its box in the image. */
data class AiResult(val rect: RectF)
