/*
 * Banner ad position built on RewardAdBase. showAd binds an already loaded banner; otherwise it
 * destroys any previous loader and loads anew. When the load succeeds, loaded is set, the listener
 * gets load, and the banner is bound. Listener calls mirror the SDK events: load failure maps to
 * cancel, show to show, and close to close.
 */
package ads.reward.base;

import android.view.View;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;

import app.bridge.gromore.ads.loader.BannerAdLoader;

/**
 * Type 1: the banner position, bound into its container; a closable banner empties the container on close.
 */
public final class AdBannerLoader extends RewardAdBase implements GMBannerAdLoadCallback, GMBannerAdListener {
    private BannerAdLoader loader;

    @Override
    public void showAd() {
        if (loaded) bind();
        else if (activity != null) {
            if (loader != null) loader.destroy();
            loader = new BannerAdLoader(activity, this, this, null);
            loader.load(unitId);
        }
    }

    private void bind() {
        View view = loader.getBannerAd() == null ? null : loader.getBannerAd().getBannerView();
        // A missing container, banner ad or banner view leaves everything untouched.
        if (container == null || view == null) return;
        // Binding is skipped when the banner already sits in this container, so repeated showAd
        // calls leave it in place.
        if (view.getParent() != container) {
            container.removeAllViews();
            // The banner view is removed from any other parent first, since a view can have only
            // one parent.
            if (view.getParent() != null) ((android.view.ViewGroup) view.getParent()).removeView(view);
            container.addView(view);
        }
    }

    @Override
    public void onAdLoaded() {
        loaded = true;
        if (listener != null) listener.load();
        bind();
    }

    @Override
    public void onAdFailedToLoad(String error) {
        if (listener != null) listener.cancel();
    }

    @Override
    public void onAdShow() {
        if (listener != null) listener.show();
    }

    @Override
    public void onAdClosed() {
        // The container is emptied on close only when RewardAdBase's closed flag is set.
        if (closed && container != null) container.removeAllViews();
        if (listener != null) listener.close();
    }

    @Override
    public void release() {
        if (loader != null) loader.destroy();
        loader = null;
        // Clearing loaded makes the next showAd request a fresh banner.
        loaded = false;
        super.release();
    }
}
