// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): initialisation and config callbacks.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static GMAdConfig config;
    private static GMPrivacyConfig privacy;
    private static GMConfigUserInfoForSegment segment;

    public static boolean configLoadSuccess() {
        return config != null;
    }

    public static void registerConfigCallback(GMSettingConfigCallback callback) {
        if (configLoadSuccess()) callback.configLoad();
        else if (!callbacks.contains(callback)) callbacks.add(callback);
    }

    public static void unregisterConfigCallback(GMSettingConfigCallback callback) {
        callbacks.remove(callback);
    }

    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        privacy = adConfig.privacyConfig;
        segment = adConfig.segment;
        for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) callback.configLoad();
        callbacks.clear();
    }

    public static GMAdConfig getConfig() {
        return config;
    }

    public static GMPrivacyConfig getPrivacyConfig() {
        return privacy;
    }

    public static GMConfigUserInfoForSegment getUserInfoForSegment() {
        return segment;
    }

    public static void updatePrivacyConfig(GMPrivacyConfig privacyConfig) {
        privacy = privacyConfig;
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        segment = userInfo;
    }
}
