/*
 * Builds a Bundle from named values and posts it through AppContextHolder under one fixed event
 * id. Each public helper only chooses which keys its event carries.
 */
package app.core.bridge

import android.os.Bundle
import sdk.env.core.AppContextHolder

/** The splash's analytics events: each is posted, with its values, through the context holder. */
private const val EVENT_ID = 84030837

internal fun post(name: String, vararg values: Pair<String, Any?>) {
    val bundle = Bundle()
    // Null values are left out of the bundle, and every other value is stored as its toString
    // text, so a load time of 1500L arrives as the string 1500.
    for ((key, value) in values) if (value != null) bundle.putString(key, value.toString())
    AppContextHolder.postEvent(name, EVENT_ID, bundle)
}

/**
 * All extras default to null, so a call with only a name posts an empty bundle.
 */
fun logEvent(name: String, tag: String? = null, navigateTime: Long? = null) =
    post(name, "tag" to tag, "navigate_time" to navigateTime)

fun logWebLoadResultBundle(name: String, phoneModel: String? = null, stepNum: String? = null,
                           result: String? = null, loadTime: Long? = null, tag: String? = null) =
    post(name, "phone_model" to phoneModel, "step_num" to stepNum, "result" to result,
        "load_time" to loadTime, "tag" to tag)

fun logTradeAccInnerBundle(name: String, action: String? = null, source: String? = null, type: String? = null) =
    post(name, "action" to action, "source" to source, "type" to type)

fun logDetailedEvent(name: String, extra: String? = null) = post(name, "extra" to extra)
