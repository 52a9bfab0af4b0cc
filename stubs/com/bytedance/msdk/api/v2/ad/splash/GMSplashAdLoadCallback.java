// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMSplashAd.
package com.bytedance.msdk.api.v2.ad.splash;

import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public interface GMSplashAdLoadCallback extends GMAdLoadCallback {
}
