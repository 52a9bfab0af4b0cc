// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a load result.
package com.bytedance.msdk.api.v2.ad;

public interface GMAdLoadCallback {
    void onAdLoaded();

    void onAdLoadFail(String error);
}
