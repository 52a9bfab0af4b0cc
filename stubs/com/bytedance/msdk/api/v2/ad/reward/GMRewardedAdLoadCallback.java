// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMRewardAd.
package com.bytedance.msdk.api.v2.ad.reward;

import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public interface GMRewardedAdLoadCallback extends GMAdLoadCallback {
}
