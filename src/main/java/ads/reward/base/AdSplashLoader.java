/*
 * Splash position built on RewardAdBase. Every showAd destroys any earlier manager and requests a
 * new splash. The ad is shown as soon as it loads, with no separate show step. Listener calls
 * follow the SDK: load, show, dismiss as close, and load failure as cancel.
 */
package ads.reward.base;

import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;

import ads.SplashAdManager;

/**
 * Type 2: the splash position; shows in its container (else over the activity) and tells the listener
 * when the splash ad is gone, or failed, so that the host goes on.
 */
public final class AdSplashLoader extends RewardAdBase implements GMSplashAdLoadCallback, GMSplashAdListener {
    private SplashAdManager manager;

    @Override
    public void showAd() {
        // Without an activity neither a request nor any listener call happens.
        if (activity == null) return;
        if (manager != null) manager.destroy();
        manager = new SplashAdManager(activity, false, this, this);
        manager.requestAd(unitId);
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        if (listener != null) listener.load();
        // activity is read here only when no container was set.
        ViewGroup host = container != null ? container : activity.findViewById(android.R.id.content);
        manager.getSplashAd().showAd(host);
    }

    @Override
    public void onAdLoadFail(String error) {
        if (listener != null) listener.cancel();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.show();
    }

    @Override
    public void onAdDismiss() {
        // loaded is reset on dismiss, so the next showAd loads a new splash.
        loaded = false;
        if (listener != null) listener.close();
    }

    @Override
    public void release() {
        if (manager != null) manager.destroy();
        manager = null;
        super.release();
    }
}
