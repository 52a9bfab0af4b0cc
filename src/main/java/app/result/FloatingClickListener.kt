package app.result

import android.view.View
import app.feature.bridge.registry.ServiceRegistry
import app.bridge.api.user.UserModule

/**
 * Click listener of the floating view; passes the activity to the user module.
 */
class FloatingClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceRegistry.getService(UserModule::class.java).register(activity)
    }
}
