/*
 * Holds the single IPaste given at startup and reads each setting from it. Most getters go through
 * checkNull and throw until init has run; a few read the field directly and give defaults instead.
 * Values that may be null are turned into empty strings.
 */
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
        // A later call replaces the earlier IPaste.
        PasteManager.paste = paste
    }

    /**
     * Throws IllegalArgumentException when init has not run, so the getters that use it must be
     * called only after startup.
     */
    private fun checkNull(): IPaste = paste ?: throw IllegalArgumentException(Strings.decode(""))

    fun getApplicationId(): String = checkNull().applicationId

    @JvmStatic
    val isShowAd: Boolean get() = checkNull().showAd()

    /**
     * One of the few getters that is safe before init: it answers 1 until an IPaste is set.
     */
    fun getVersionCode(): Int = paste?.versionCode ?: 1

    @JvmStatic
    val appLogo: Int get() = checkNull().appLogo

    /**
     * Answers an empty string before init instead of throwing.
     */
    fun getAppId(): String = paste?.appId ?: ""

    /**
     * The IPaste may give null here, which becomes an empty string, but a missing IPaste still
     * throws.
     */
    fun getHostName(): String = checkNull().hostName ?: ""

    @JvmStatic
    val buglyId: String get() = checkNull().buglyId ?: ""

    fun getWechatId(): String = checkNull().wechatId ?: ""

    @JvmStatic
    val pid: String get() = checkNull().pid ?: ""

    /**
     * No empty-string fallback here, unlike the getters above.
     */
    fun getEquityId(): String = checkNull().equityId

    fun getEquityName(): String = checkNull().equityName

    fun getVersionFull(): String = checkNull().versionFull

    /**
     * These two answer empty strings before init instead of throwing.
     */
    fun getWechatPartnerId(): String = paste?.wechatPartnerId ?: ""

    fun getWechatSecret(): String = paste?.wechatSecret ?: ""

    @JvmStatic
    val privacyAgreement: String get() = checkNull().privacyAgreement ?: ""

    fun getVipPrivacyAgreement(): String = checkNull().vipPrivacyAgreement

    @JvmStatic
    val userAgreement: String get() = checkNull().userAgreement ?: ""

    @JvmStatic
    val adIds: Map<String, String> get() = checkNull().adIds

    fun getGroMoreId(): String = checkNull().groMoreId ?: ""

    fun getPayPrivateKey(): String = checkNull().payPrivateKey

    fun getPayPublicKey(): String = checkNull().payPublicKey

    /**
     * Forwards to the IPaste, so the startup flow is defined by the App.
     */
    fun goSplashActivity(context: Context, isYYb: Boolean) {
        checkNull().goSplashActivity(context, isYYb)
    }

    fun agreeAgreementWithAllInit(application: Application) {
        checkNull().agreeAgreementWithAllInit(application)
    }

    fun agreeAgreementBusinessInit(application: Application) {
        checkNull().agreeAgreementBusinessInit(application)
    }

    /**
     * The home activity class comes from the App, so this module can start it without depending on
     * it.
     */
    fun getHomeActClass(): Class<*> = checkNull().homeActClass
}
