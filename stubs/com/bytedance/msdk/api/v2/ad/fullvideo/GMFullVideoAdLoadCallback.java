// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): load result of GMFullVideoAd.
package com.bytedance.msdk.api.v2.ad.fullvideo;

import com.bytedance.msdk.api.v2.ad.GMAdLoadCallback;

public interface GMFullVideoAdLoadCallback extends GMAdLoadCallback {
}
