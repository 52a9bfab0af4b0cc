/*
 * Forwards service lookups to ServiceManager unchanged; @JvmStatic lets Java callers skip
 * INSTANCE.
 */
package app.core.bridge.registry

import app.bridge.api.registry.Module
import app.bridge.api.registry.ServiceManager

/** The module registry under the name the Mine page uses: ServiceManager. */
object ModuleRegistry {
    @JvmStatic
    fun <T : Module> getService(clazz: Class<T>): T = ServiceManager.getService(clazz)
}
