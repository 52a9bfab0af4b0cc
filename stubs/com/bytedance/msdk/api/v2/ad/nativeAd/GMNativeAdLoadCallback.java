// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMUnifiedNativeAd.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import java.util.List;

public interface GMNativeAdLoadCallback {
    void onAdLoaded(List<GMNativeAd> ads);

    void onAdLoadedFail(String error);
}
