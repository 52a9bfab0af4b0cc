// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what the app lets the SDK use; the defaults allow nothing personal.
package com.bytedance.msdk.api.v2;

import java.util.ArrayList;
import java.util.List;

public class GMPrivacyConfig {
    public boolean appList() { return false; }
    public GMAdConstant.ADULT_STATE getAgeGroup() { return GMAdConstant.ADULT_STATE.AGE_ADULT; }
    public String getAndroidId() { return ""; }
    public List<String> getAppList() { return new ArrayList<>(); }
    public List<String> getDevImeis() { return new ArrayList<>(); }
    public String getDevOaid() { return ""; }
    public String getMacAddress() { return ""; }
    public boolean isAdult() { return true; }
    public boolean isCanUseLocation() { return false; }
    public boolean isCanUseMacAddress() { return false; }
    public boolean isCanUseOaid() { return false; }
    public boolean isCanUsePhoneState() { return false; }
    public boolean isCanUseWifiState() { return false; }
    public boolean isCanUseWriteExternal() { return false; }
    public boolean isLimitPersonalAds() { return false; }
    public boolean isProgrammaticRecommend() { return true; }
}
