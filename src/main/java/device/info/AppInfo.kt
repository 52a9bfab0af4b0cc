/*
 * Exposes the version name from AppContextHolder, which must be initialised first.
 */
package device.info

import sdk.env.core.AppContextHolder

object AppInfo {
    @JvmStatic
    fun versionName(): String = AppContextHolder.getVersionName()
}
