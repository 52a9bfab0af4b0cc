/*
 * Base class for internal calls, fixing AbstractCall's type argument to Any.
 */
package com.weldeza.common_data.api

import app.net.api.impl.AbstractCall

internal abstract class BaseApiMTaskCall : AbstractCall<Any>()
