/*
 * Extension on AbstractCancelable that looks up the task source and then throws
 * NullPointerException.
 */
package com.weldeza.common_data.api

import app.source.base.AbstractCancelable

/** Initializer of the task: reads the task source of [this], then always fails. */
internal fun AbstractCancelable<*>.toObject(): BaseApiMTaskCall {
  AbstractCancelable.sourceOf(this)
  throw NullPointerException()
}
