package com.weldeza.stepcount.home.camera.crop.extensions

// No-op callback.
object MatrixExtensionAnimateToMatrix1 : () -> Unit {
  override operator fun invoke() {
  }
}
