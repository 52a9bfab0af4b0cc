/*
 * Exposes read-only app metadata as getters: an ad-display flag, agreement texts, identity and
 * credential strings, version and build details, a server address, and an icon resource id.
 */
package app.bridge.api.config.info;

import java.util.Map;

public interface AppInfo {
    boolean showAd();

    String getAgreementUrl();

    String getPrivacyAgreement();

    String getAppTitle();

    String getAppId();

    String getAppKey();

    String getAppSecret();

    String getPackageName();

    String getVersionName();

    String getSdkVersion();

    String getPlatform();

    String getPid();

    String getAppName();

    int getIconResId();

    int getVersionCode();

    String getServerUrl();

    /**
     * Free-form string settings beyond the named getters.
     */
    Map<String, String> getExtras();

    String getBuildType();

    String getDebugMode();

    String getSubChannel();

    String getUmengKey();
}
