// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): the SDK's start settings.
package com.bytedance.msdk.api.v2;

import org.json.JSONObject;

public final class GMAdConfig {
    public String appId;
    public String appName;
    public GMPrivacyConfig privacyConfig;
    public GMConfigUserInfoForSegment segment;
    public GMPangleOption pangleOption;
    public GMGdtOption gdtOption;
    public JSONObject localConfig;

    public static final class Builder {
        private final GMAdConfig config = new GMAdConfig();

        public Builder setAppId(String appId) { config.appId = appId; return this; }
        public Builder setAppName(String appName) { config.appName = appName; return this; }
        public Builder setPrivacyConfig(GMPrivacyConfig privacy) { config.privacyConfig = privacy; return this; }
        public Builder setConfigUserInfoForSegment(GMConfigUserInfoForSegment segment) { config.segment = segment; return this; }
        public Builder setPangleOption(GMPangleOption option) { config.pangleOption = option; return this; }
        public Builder setGdtOption(GMGdtOption option) { config.gdtOption = option; return this; }
        public Builder setCustomLocalConfig(JSONObject local) { config.localConfig = local; return this; }
        public GMAdConfig build() { return config; }
    }
}
