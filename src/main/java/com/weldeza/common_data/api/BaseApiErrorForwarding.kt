/*
 * Forwards an error to the callback stored for this cancelable.
 */
package com.weldeza.common_data.api

import app.source.base.AbstractCancelable
import app.autostart.util.Strings

/** Forwards a result to the callback of [this], which must have been set before. */
internal fun AbstractCancelable<*>.forwardError(content: Any?, code: Int, message: String) {
  val callback = AbstractCancelable.sourceOf(this)
      ?: throw UninitializedPropertyAccessException(Strings.decode(""))
  callback.onError(content, code, message)
}
