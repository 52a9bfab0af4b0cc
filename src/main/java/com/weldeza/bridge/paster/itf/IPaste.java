/*
 * Declares what a host application must supply: ad and service identifiers, agreement texts,
 * payment keys, version data and logo, plus hooks to initialise after the agreement is accepted
 * and to open the splash screen.
 */
package com.weldeza.bridge.paster.itf;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import java.util.Map;

/** The app's configuration, as App implements it and PasteManager hands it on. */
@Keep
public interface IPaste {
    /**
     * Returns string keys mapped to string IDs; which keys appear is decided by the
     * implementation.
     */
    Map<String, String> getAdIds();

    String getGroMoreId();

    void agreeAgreementWithAllInit(Application application);

    void agreeAgreementBusinessInit(Application application);

    String getApplicationId();

    String getBuglyId();

    String getHostName();

    String getWechatPartnerId();

    String getWechatId();

    /**
     * The open flag is passed straight to the implementation, which decides its effect.
     */
    void goSplashActivity(Context context, boolean open);

    int getVersionCode();

    Class<?> getHomeActClass();

    String getEquityName();

    String getEquityId();

    String getVersionFull();

    String getPayPrivateKey();

    int getAppLogo();

    String getPayPublicKey();

    String getWechatSecret();

    boolean showAd();

    String getPid();

    String getAppId();

    String getPrivacyAgreement();

    String getVipPrivacyAgreement();

    String getUserAgreement();
}
