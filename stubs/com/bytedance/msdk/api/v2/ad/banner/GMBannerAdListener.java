// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what a banner tells.
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMBannerAdListener {
    void onAdShow();

    void onAdClosed();
}
