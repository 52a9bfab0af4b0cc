// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMInterstitialAd.
package com.bytedance.msdk.api.v2.ad.interstitial;

import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public interface GMInterstitialAdLoadCallback extends GMAdLoadCallback {
}
