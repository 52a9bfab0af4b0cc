/*
 * Passed where a scale-to-point animation needs a finish callback that does nothing.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

// No-op callback.
object EmptyScaleToPointCallback : () -> Unit {
  override operator fun invoke() {
  }
}
