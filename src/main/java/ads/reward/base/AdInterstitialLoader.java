/*
 * Interstitial position for FullScreenLoader. Each request destroys the previous
 * InterstitialAdManager, creates one for the activity, and requests the unit id. ad answers that
 * manager's interstitial, or null before any request and after release.
 */
package ads.reward.base;

import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;

import ads.InterstitialAdManager;

/**
 * Type 6: the interstitial position.
 */
public final class AdInterstitialLoader extends FullScreenLoader {
    private InterstitialAdManager manager;

    @Override
    protected void request() {
        destroyManager();
        manager = new InterstitialAdManager(activity, this);
        manager.requestAd(unitId);
    }

    @Override
    protected GMFullScreenAd ad() {
        return manager == null ? null : manager.getInterstitialAd();
    }

    @Override
    protected void destroyManager() {
        if (manager != null) manager.destroy();
        manager = null;
    }
}
