// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMInterstitialFullAd.
package com.bytedance.msdk.api.v2.ad.interstitialFull;

import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public interface GMInterstitialFullAdLoadCallback extends GMAdLoadCallback {
}
