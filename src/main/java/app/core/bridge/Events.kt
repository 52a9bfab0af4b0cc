package app.core.bridge

/** Analytics events of the pages (the analytics SDK is not part of this build: nothing is sent). */
fun logEvent(name: String, tag: String? = null, navigateTime: Long? = null) {}

fun logDetailedEvent(name: String, extra: String? = null) {}
