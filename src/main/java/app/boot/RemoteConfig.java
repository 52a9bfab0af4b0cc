/*
 * Reads remote switches, texts and timeouts from the cloud client, each under a decoded key held
 * in a static constant. The string getters pass a default to the client and return that same
 * default again if the client gives null. So they return null only when the default itself is
 * null. The base-path and fallback getters read inside the keyPrefix group. The other getters read
 * plain keys. Flags compare an int with 1, and timeouts are longs with fixed defaults.
 */
package app.boot;

import com.weldeza.bridge.paster.PasteManager;

import app.cloud.config.CloudFacade;

import analytics.events.UrlConfig;
import app.autostart.util.Strings;

/**
 * 远端开关读取集中点 —— 各路 key 常量也集中放这。
 */
public final class RemoteConfig {
    public static final RemoteConfig instance = new RemoteConfig();

    public static final String keyPrefix = Strings.decode("");
    public static final String basePathKey = Strings.decode("");
    public static final String fallbackKey = Strings.decode("");
    public static final String skipSplashKey = Strings.decode("");
    public static final String adEnabledKey = Strings.decode("");

    static {
        // 解码结果未使用
        Strings.decode("");
        Strings.decode("");
    }

    public static final String connectTimeoutKey = Strings.decode("");
    public static final String readTimeoutKey = Strings.decode("");
    public static final String splashTimeoutKey = Strings.decode("");

    static {
        // Static blocks and field initializers run in source order, so this decode runs after the
        // timeout keys and before the text keys are set.
        Strings.decode("");
    }

    public static final String titleTextSizeKey = Strings.decode("");
    public static final String titleTextKey = Strings.decode("");
    public static final String copyTextKey = Strings.decode("");
    public static final String secondaryHostKey = Strings.decode("");

    static {
        Strings.decode("");
    }

    public static final String equityNameKey = Strings.decode("");

    public final String getBasePath() {
        // UrlConfig's base path is both the client default and the null fallback, so it is queried
        // a second time when the client returns null.
        String value = CloudFacade.client.getGroupString(keyPrefix, basePathKey, UrlConfig.accessor.getBasePath());
        return (value != null) ? value : UrlConfig.accessor.getBasePath();
    }

    public final String getSecondaryHost() {
        // The default and the null fallback are decoded separately on each call.
        String value = CloudFacade.client.getString(secondaryHostKey, Strings.decode(""));
        return (value != null) ? value : Strings.decode("");
    }

    public final String getFallbackUrl() {
        String value = CloudFacade.client.getGroupString(keyPrefix, fallbackKey, UrlConfig.accessor.getBaseUrl());
        return (value != null) ? value : UrlConfig.accessor.getBaseUrl();
    }

    public final String getEquityName() {
        // When the client has no value, the equity name comes from the paste manager, also queried
        // twice on a null result.
        String value = CloudFacade.client.getString(equityNameKey, PasteManager.INSTANCE.getEquityName());
        return (value != null) ? value : PasteManager.INSTANCE.getEquityName();
    }

    public final String getTitleTextSize() {
        String value = CloudFacade.client.getString(titleTextSizeKey, Strings.decode(""));
        return (value != null) ? value : Strings.decode("");
    }

    public final boolean isAdEnabled() {
        // Ads are on by default: an absent key yields 1, while any stored value other than 1, such
        // as 0 or 2, disables them.
        return CloudFacade.client.getInt(adEnabledKey, 1) == 1;
    }

    public final boolean isSplashSkipped() {
        // Splash skipping is off by default; only a stored 1 turns it on.
        return CloudFacade.client.getInt(skipSplashKey, 0) == 1;
    }

    public final long getSplashTimeout() {
        // Fixed defaults used when the client has no value: 5100 for the splash, 2000 for reads
        // and 8000 for connects.
        return CloudFacade.client.getLong(splashTimeoutKey, 5100L);
    }

    public final long getReadTimeout() {
        return CloudFacade.client.getLong(readTimeoutKey, 2000L);
    }

    public final long getConnectTimeout() {
        return CloudFacade.client.getLong(connectTimeoutKey, 8000L);
    }

    public final String getTitleText() {
        String value = CloudFacade.client.getString(titleTextKey, Strings.decode(""));
        return (value != null) ? value : Strings.decode("");
    }

    public final String getCopyText() {
        String value = CloudFacade.client.getString(copyTextKey, Strings.decode(""));
        return (value != null) ? value : Strings.decode("");
    }
}
