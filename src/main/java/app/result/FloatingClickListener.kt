package app.result

import android.view.View
import app.bridge.api.registry.ServiceManager
import app.bridge.api.user.UserModule

/**
 * Click listener of the floating view; passes the activity to the user module.
 */
class FloatingClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ServiceManager.getService(UserModule::class.java).register(activity)
    }
}
