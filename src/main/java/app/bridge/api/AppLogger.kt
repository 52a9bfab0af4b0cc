/*
 * Accepts event names and details, but both methods have empty bodies, so calls have no effect.
 */
package app.bridge.api

/** Analytics events of the Mine dialogs (the analytics SDK is not part of this build: nothing is sent). */
object AppLogger {
    fun logEvent(name: String) {}

    fun logDetailedEvent(name: String, contentId: String?, contentName: String?, extra: String?) {}
}
