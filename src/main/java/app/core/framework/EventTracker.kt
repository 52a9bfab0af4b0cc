/*
 * Posts one named event with an optional status and ad group; null values go to post as they are.
 */
package app.core.framework

import app.core.bridge.post

/** The tool home's "shown" event, posted with its status and ad group as the splash's events are. */
object EventTracker {
    @JvmStatic
    fun logEvent(eventName: String, status: String? = null, adGroup: String? = null) =
        post(eventName, "status" to status, "ad_group" to adGroup)
}
