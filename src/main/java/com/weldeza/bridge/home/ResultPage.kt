/*
 * Mutable, Serializable result target: an activity class that defaults to null, a url and a
 * ResultType.
 */
package com.weldeza.bridge.home

import java.io.Serializable

data class ResultPage(var resultAct: Class<*>? = null,
                      var url: String,
                      var type: ResultType) : Serializable
