package com.weldeza.bridge.paster

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.weldeza.bridge.paster.itf.IPaste
import app.autostart.util.Strings

/**
 * The app's configuration, handed in by the App (an IPaste) and handed on to its callers.
 * Each value is read from the IPaste getter that holds it.
 */
@Keep
object PasteManager {

    @JvmField
    var paste: IPaste? = null

    fun init(paste: IPaste) {
        PasteManager.paste = paste
    }

    private fun checkNull(): IPaste = paste ?: throw IllegalArgumentException(Strings.decode(""))

    fun getApplicationId(): String = checkNull().title

    @JvmStatic
    val isShowAd: Boolean get() = checkNull().showAd()

    fun getVersionCode(): Int = paste?.versionCode ?: 1

    @JvmStatic
    val appLogo: Int get() = checkNull().iconRes

    fun getAppId(): String = paste?.appId ?: ""

    fun getHostName(): String = checkNull().fullPath ?: ""

    @JvmStatic
    val buglyId: String get() = checkNull().description ?: ""

    fun getWechatId(): String = checkNull().subtitle ?: ""

    @JvmStatic
    val pid: String get() = checkNull().pid ?: ""

    fun getEquityId(): String = checkNull().groupId

    fun getEquityName(): String = checkNull().label

    fun getVersionFull(): String = checkNull().summary

    fun getWechatPartnerId(): String = paste?.subId ?: ""

    fun getWechatSecret(): String = paste?.extraId ?: ""

    @JvmStatic
    val privacyAgreement: String get() = checkNull().privacyAgreement ?: ""

    fun getVipPrivacyAgreement(): String = checkNull().caption

    @JvmStatic
    val userAgreement: String get() = checkNull().headline ?: ""

    @JvmStatic
    val adIds: Map<String, String> get() = checkNull().replacementMap

    fun getGroMreId(): String = checkNull().slotId ?: ""

    fun getPayPrivateKey(): String = checkNull().note

    fun getPayPublicKey(): String = checkNull().hint

    fun goSplashActivity(context: Context, isYYb: Boolean) {
        checkNull().launchActivity(context, isYYb)
    }

    fun agreeAgreementWithAllInit(application: Application) {
        checkNull().prepare(application)
    }

    fun agreeAgreementBusinessInit(application: Application) {
        checkNull().setup(application)
    }

    fun getHomeActClass(): Class<*> = checkNull().mainPageClass
}
