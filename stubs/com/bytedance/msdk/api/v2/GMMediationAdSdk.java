// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): initialisation and config callbacks.
package com.bytedance.msdk.api.v2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GMMediationAdSdk {
    private static final List<GMSettingConfigCallback> callbacks = new ArrayList<>();
    private static GMAdConfig config;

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

    /**
     * Loads nothing: the config counts as loaded at once and waiting callbacks run here, while the
     * real SDK first fetches its mediation config remotely.
     */
    public static void initialize(Context context, GMAdConfig adConfig) {
        config = adConfig;
        for (GMSettingConfigCallback callback : new ArrayList<>(callbacks)) callback.configLoad();
        callbacks.clear();
    }

    public static void updatePrivacyConfig(GMPrivacyConfig privacyConfig) {
        if (config != null) config.privacyConfig = privacyConfig;
    }

    public static void setUserInfoForSegment(GMConfigUserInfoForSegment userInfo) {
        if (config != null) config.segment = userInfo;
    }
}
