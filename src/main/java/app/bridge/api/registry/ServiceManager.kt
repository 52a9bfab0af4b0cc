/*
 * Keeps one module per name in a shared map. register overwrites any earlier entry under the same
 * name, and lookups use the class's fully qualified name, so a module must be registered under
 * exactly that string to be found.
 */
package app.bridge.api.registry

import android.content.Context

/**
 * 模块管理
 * Reached as ServiceManager.instance, ServiceManager.INSTANCE, ServiceManager.Companion and statically.
 */
object ServiceManager {
    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    //模块map 自定义类名为key
    @JvmField
    var services = HashMap<String, Module>()

    @JvmStatic
    fun <T : Module> register(serviceName: String, service: T) {
        services[serviceName] = service
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Module> getService(clazz: Class<T>): T = services[clazz.name] as T

    @JvmStatic
    fun <T : Module> get(clazz: Class<T>): T = getService(clazz)

    @JvmStatic
    fun initServices(context: Context, modules: List<Module>) {
        // Calls each module's init in list order, so a module registering in init is available to
        // those after it.
        for (module in modules) {
            module.init(context)
        }
    }
}
