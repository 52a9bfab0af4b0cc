/*
 * Keeps one ApplicationLike and a started flag.
 */
package base.bridge.registry

import com.tencent.tinker.entry.ApplicationLike

/** Holds the ApplicationLike (the hot-fix entry) once the core SDKs start. */
object BridgeRegistry {
    private var applicationLike: ApplicationLike? = null
    private var started = false

    @JvmStatic
    fun register(app: ApplicationLike) {
        applicationLike = app
    }

    @JvmStatic
    fun start() {
        // started is true only if register ran first. A later register call does not change it.
        started = applicationLike != null
    }
}
