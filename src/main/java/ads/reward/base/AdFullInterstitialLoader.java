/*
 * Interstitial-full position for FullScreenLoader. Each request destroys the previous
 * FullScreenAdManager, creates one for the activity with this loader as callback, and requests the
 * unit id. ad answers that manager's full ad, or null before any request and after release.
 */
package ads.reward.base;

import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;

import ads.FullScreenAdManager;

/**
 * Type 5: the full-screen interstitial position.
 */
public final class AdFullInterstitialLoader extends FullScreenLoader {
    private FullScreenAdManager manager;

    @Override
    protected void request() {
        destroyManager();
        manager = new FullScreenAdManager(activity, this);
        manager.requestAd(unitId);
    }

    @Override
    protected GMFullScreenAd ad() {
        return manager == null ? null : manager.getFullAd();
    }

    @Override
    protected void destroyManager() {
        if (manager != null) manager.destroy();
        manager = null;
    }
}
