package app.core.framework

import android.os.Bundle
import sdk.env.core.AppContextHolder

/** The tool home's "shown" event, posted with its status and ad group through the context holder. */
object EventTracker {
    private const val EVENT_ID = 84030837

    @JvmStatic
    fun logEvent(eventName: String, status: String? = null, adGroup: String? = null) {
        val bundle = Bundle()
        status?.let { bundle.putString("status", it) }
        adGroup?.let { bundle.putString("ad_group", it) }
        AppContextHolder.postEvent(eventName, EVENT_ID, bundle)
    }
}
