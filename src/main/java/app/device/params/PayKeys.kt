/*
 * Exposes three things: the payment signing keys from PasteManager, the signed client's debug
 * flag, and the device fields added to request JSON. The keys are getters, so every read asks
 * PasteManager again instead of caching a value.
 */
package app.device.params

import android.os.Build
import app.net.signed.SignedApiClient
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONObject
import sdk.env.core.AppContextHolder

/** The keys the VIP requests are signed and their answers checked with (from the app's settings). */
object PayKeys {
    /**
     * Lets Java callers reach the object as a plain static field.
     */
    @JvmField
    val instance = this
    val privateKey: String get() = PasteManager.getPayPrivateKey()
    val publicKey: String get() = PasteManager.getPayPublicKey()
}

/** Whether the VIP requests' debug logging is on. */
object StringCrypt {
    @JvmStatic
    fun isInitialized(): Boolean = SignedApiClient.isDebug()
}

/** The device fields sent with every signed request. */
object DeviceInfo {
    @JvmStatic
    fun fillInfo(json: JSONObject) {
        // put returns the same JSONObject, so the calls chain. sdk is the platform API level as an
        // int.
        json.put("model", Build.MODEL).put("brand", Build.BRAND).put("sdk", Build.VERSION.SDK_INT)
        // pkg is added only after AppContextHolder has a context, so an early call still fills
        // model, brand and sdk.
        if (AppContextHolder.isInitialized()) json.put("pkg", AppContextHolder.context.packageName)
    }
}
