/*
 * Both lookups always return null whatever the context, so callers must handle a missing
 * identifier.
 */
package app.prefs.remote

import android.content.Context

/** Device identifiers for orders: neither IMEI (a privileged permission) nor OAID (a vendor SDK) is readable here. */
object AppIdentity {
    fun imei(context: Context): String? = null
    fun oaid(context: Context): String? = null
}
