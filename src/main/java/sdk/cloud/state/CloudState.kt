/*
 * Reads the cached verdict from the cloud config client under a decoded key, falling back to -1
 * when absent.
 */
package sdk.cloud.state

import app.autostart.util.Strings
import app.cloud.config.CloudFacade

/** The cloud's verdict on the app's face: 1 the plain tool app, 0 the full app, -1 not known yet. */
object CloudState {
    @JvmStatic
    fun getCachedState(): Int = CloudFacade.client.getInt(Strings.decode(""), -1)
}
