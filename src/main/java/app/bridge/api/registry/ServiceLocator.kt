/*
 * Forwards both lookups to ServiceManager, so each returns whatever module is registered under the
 * class's name.
 */
package app.bridge.api.registry

/**
 * 服务定位器，通过此单例获取所需获得的module
 */
object ServiceLocator {
    @JvmField
    val instance = this

    @JvmStatic
    fun <T : Module> getService(clazz: Class<T>): T = ServiceManager.getService(clazz)

    @JvmStatic
    fun <T : Module> get(clazz: Class<T>): T = getService(clazz)
}
