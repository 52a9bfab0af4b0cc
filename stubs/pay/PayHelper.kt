// Stand-in for the second pay SDK (its PayHelper) and WeChat pay's app-side wrapper (pay.Extras): billing answers unpaid.
package pay

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object PayHelper {
    /** The payment's answer; only a test's own call sets it to paid. */
    @JvmStatic
    var paid = false

    @JvmStatic
    fun pay(activity: Activity, order: String, success: () -> Unit, fail: () -> Unit, cancel: () -> Unit) {
        Handler(Looper.getMainLooper()).post { if (paid) success() else fail() }
    }
}

class PayRequest(val appId: String, val secret: String, val partnerId: String, val orderText: String)

interface PayResultCallback {
    fun onCancel()
    fun onFail()
}

/** The app's listener for WeChat pay's result broadcast. */
abstract class NetworkStateLiveData {
    abstract fun onSuccess()
    abstract fun onError(error: String)
}

object Extras {
    private var listener: NetworkStateLiveData? = null

    @JvmStatic
    fun registerCallback(callback: NetworkStateLiveData) {
        listener = callback
    }

    @JvmStatic
    fun pay(context: Context, request: PayRequest, callback: PayResultCallback) {
        Handler(Looper.getMainLooper()).post { if (PayHelper.paid) listener?.onSuccess() else callback.onFail() }
    }
}
