// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what a shown splash ad tells.
package com.bytedance.msdk.api.v2.ad.splash;

public interface GMSplashAdListener {
    void onAdShow();

    void onAdDismiss();
}
