package com.weldeza.bridge.paster;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Keep;

import com.weldeza.bridge.paster.itf.IPaste;

import java.util.Map;

import app.autostart.util.Strings;

@Keep
public final class PasteManager {

    public static IPaste paste;

    public static final PasteManager INSTANCE = new PasteManager();

    public final void init(IPaste paste) {
        PasteManager.paste = paste;
    }

    private final void checkNull() {
        if (paste == null) throw new IllegalArgumentException(Strings.decode(""));
    }

    public final String getApplicationId() {
        checkNull();
        return paste.getApplicationId();
    }

    public final boolean isShowAd() {
        checkNull();
        return paste.showAd();
    }

    public final int getVersionCode() {
        return paste == null ? 1 : paste.getVersionCode();
    }

    public final int getAppLogo() {
        checkNull();
        return paste.getAppLogo();
    }

    public final String getAppId() {
        String appId = paste == null ? null : paste.getAppId();
        return appId == null ? "" : appId;
    }

    public final String getHostName() {
        checkNull();
        String hostName = paste == null ? null : paste.getHostName();
        return hostName == null ? "" : hostName;
    }

    public final String getBuglyId() {
        checkNull();
        String buglyId = paste == null ? null : paste.getBuglyId();
        return buglyId == null ? "" : buglyId;
    }

    public final String getWechatId() {
        checkNull();
        String wechatId = paste == null ? null : paste.getWechatId();
        return wechatId == null ? "" : wechatId;
    }

    public final String getPid() {
        checkNull();
        String pid = paste == null ? null : paste.getPid();
        return pid == null ? "" : pid;
    }

    public final String getEquityId() {
        checkNull();
        return paste.getEquityId();
    }

    public final String getEquityName() {
        checkNull();
        return paste.getEquityName();
    }

    public final String getVersionFull() {
        checkNull();
        return paste.getVersionFull();
    }



    public final String getWechatPartnerId() {
        String partnerId = paste == null ? null : paste.getWechatPartnerId();
        return partnerId == null ? "" : partnerId;
    }

    public final String getWechatSecret() {
        String secret = paste == null ? null : paste.getWechatSecret();
        return secret == null ? "" : secret;
    }

    public final String getPrivacyAgreement() {
        checkNull();
        String privacyAgreement = paste == null ? null : paste.getPrivacyAgreement();
        return privacyAgreement == null ? "" : privacyAgreement;
    }

    public final String getVipPrivacyAgreement() {
        checkNull();
        return paste.getVipPrivacyAgreement();
    }

    public final String getUserAgreement() {
        checkNull();
        String userAgreement = paste == null ? null : paste.getUserAgreement();
        return userAgreement == null ? "" : userAgreement;
    }


    public final Map<String, String> getAdIds() {
        checkNull();
        return paste.getAdIds();
    }

    public final String getGroMreId() {
        checkNull();
        String groMreId = paste == null ? null : paste.getGroMreId();
        return groMreId == null ? "" : groMreId;
    }

    public final String getPayPrivateKey() {
        checkNull();
        return paste.getPayPrivateKey();
    }

    public final String getPayPublicKey() {
        checkNull();
        return paste.getPayPublicKey();
    }

    public final void goSplashActivity(Context context, boolean isYYb) {
        checkNull();
        if (null != paste) {
            paste.goSplashActivity(context, isYYb);
        }
    }

    public final void agreeAgreementWithAllInit(Application application) {
        checkNull();
        paste.agreeAgreementWithAllInit(application);
    }

    public final void agreeAgreementBusinessInit(Application application) {
        checkNull();
        paste.agreeAgreementBusinessInit(application);
    }

    public final Class<?> getHomeActClass() {
        checkNull();
        return paste.getHomeActClass();
    }
}
