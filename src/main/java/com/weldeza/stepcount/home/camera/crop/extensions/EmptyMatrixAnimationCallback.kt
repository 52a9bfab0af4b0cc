/*
 * Passed where a matrix animation demands an end callback with nothing to follow.
 */
package com.weldeza.stepcount.home.camera.crop.extensions

// No-op callback.
object EmptyMatrixAnimationCallback : () -> Unit {
  override operator fun invoke() {
  }
}
