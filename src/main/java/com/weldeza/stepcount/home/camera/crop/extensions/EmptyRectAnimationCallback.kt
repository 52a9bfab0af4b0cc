/*
 * Passed where a rectangle animation demands a callback; the target rectangle is ignored.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

import android.graphics.RectF

// No-op callback taking the rectangle.
object EmptyRectAnimationCallback : (RectF) -> Unit {
  override operator fun invoke(targetRect: RectF) {
  }
}
