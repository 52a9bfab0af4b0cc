/*
 * Shared flow for full-screen ad positions; subclasses supply only the manager through request, ad
 * and destroyManager. showAd marks the ad as wanted and either shows a loaded ad or starts a
 * request. onAdLoaded shows the ad only if it is still wanted, so a preload alone never puts an ad
 * on screen. After a close, a preloading position requests the next ad at once.
 */
package ads.reward.base;

import com.bytedance.msdk.api.v2.ad.GMAdListener;
import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

/**
 * A full-screen ad position: loads through its manager, shows over the activity when asked,
 * tells the listener (load, show, close), and loads the next ad after a close when preloading.
 */
public abstract class FullScreenLoader extends RewardAdBase implements GMAdListener, GMRewardedAdLoadCallback,
        GMFullVideoAdLoadCallback, GMInterstitialAdLoadCallback, GMInterstitialFullAdLoadCallback {
    /**
     * Set by showAd and cleared by show. It records that the caller asked to see the ad, so a load
     * finishing later shows it.
     */
    private boolean wanted;

    /** Starts the request through the manager. */
    protected abstract void request();

    /** The manager's ad, or null before a request. */
    protected abstract GMFullScreenAd ad();

    protected abstract void destroyManager();

    @Override
    public void showAd() {
        wanted = true;
        if (loaded) show();
        else if (activity != null) request();
    }

    private void show() {
        GMFullScreenAd ad = ad();
        // Without an ad or activity, wanted stays set, so the next onAdLoaded tries again.
        if (ad == null || activity == null) return;
        wanted = false;
        // loaded is cleared before showing, so a shown ad is not shown again and the next showAd
        // requests a new one.
        loaded = false;
        // The listener is set just before showing, so show and close events reach this loader.
        ad.setAdListener(this);
        ad.showAd(activity);
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        if (listener != null) listener.load();
        if (wanted) show();
    }

    @Override
    public void onAdLoadFail(String error) {
        loaded = false;
        if (listener != null) listener.cancel();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.show();
    }

    @Override
    public void onAdClosed() {
        if (listener != null) listener.close();
        // Example: with preload set, a close requests the next ad. That ad is shown only after
        // another showAd, because show already cleared wanted.
        if (preload && activity != null) request();
    }

    @Override
    public void release() {
        destroyManager();
        loaded = false;
        super.release();
    }
}
