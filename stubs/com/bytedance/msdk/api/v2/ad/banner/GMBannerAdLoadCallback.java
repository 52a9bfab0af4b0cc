// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMBannerAd.
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMBannerAdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(String error);
}
