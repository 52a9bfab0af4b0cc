/*
 * Posts three session events through AppContextHolder, each under a decoded name with the same
 * event id and no bundle.
 */
package sdk.report.core.session

import app.autostart.util.Strings
import sdk.env.core.AppContextHolder

/** The session reports the splash sends when consent is asked, given or refused. */
object SessionReporter {
    private const val EVENT_ID = 84066677

    @JvmStatic
    fun reportState() = AppContextHolder.postEvent(Strings.decode(""), EVENT_ID, null)

    @JvmStatic
    fun reportSession() = AppContextHolder.postEvent(Strings.decode(""), EVENT_ID, null)

    @JvmStatic
    fun reportFirstLaunch() = AppContextHolder.postEvent(Strings.decode(""), EVENT_ID, null)
}
