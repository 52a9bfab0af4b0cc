/*
 * Loads one native feed ad and binds it into the container. Loading and showing meet in bind:
 * showAd binds an ad that is already loaded or starts a load, and onAdLoaded binds when the ad
 * arrives. The view is built once per ad and moved into the container only if it is not already
 * there. The activity's lifecycle must call resume, pause and destroy.
 */
package com.weldeza.stepcount.ads.adloader;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;

import java.util.List;

import ads.nativead.view.BaseNativeAdView;
import ads.nativead.view.NativeExpressAdView;
import ads.nativead.view.NativeImageAdView;
import ads.nativead.view.NativeVideoAdView;
import ads.reward.base.RewardAdBase;
import app.bridge.gromore.ads.loader.NativeAdLoader;
import kotlin.Unit;

/**
 * Type 7: the native feed position, bound into its container; the size picks the view:
 * 0 a template ad, 1 an image ad, 2 a video ad. Paused, resumed and destroyed with its activity.
 */
public final class AdFeedLoader extends RewardAdBase implements GMNativeAdLoadCallback {
    private NativeAdLoader loader;
    private GMNativeAd ad;
    private BaseNativeAdView view;

    @Override
    public void showAd() {
        // An ad that is already loaded is rebound without a new request.
        if (ad != null) bind();
        else if (activity != null) {
            // Any earlier loader is destroyed before a new one replaces it, so two loaders are
            // never live at once.
            if (loader != null) loader.destroy();
            loader = new NativeAdLoader(activity, this);
            // A size of 0 asks for the express style; any other size uses the other style.
            loader.load(unitId, 1, size == 0 ? GMUnifiedNativeAd.STYLE_EXPRESS : 2);
        }
    }

    private void bind() {
        // Without a container or activity this does nothing; a later showAd or load retries.
        if (container == null || activity == null) return;
        if (view == null) {
            // Sizes other than 0 and 1 all get the video view.
            if (size == 0) view = new NativeExpressAdView(activity, null, 0);
            else if (size == 1) view = new NativeImageAdView(activity, null, 0);
            else view = new NativeVideoAdView(activity, null, 0);
            // Closing the ad forwards to the listener's close.
            view.setOnAdCloseCallback(() -> {
                if (listener != null) listener.close();
                return Unit.INSTANCE;
            });
            if (view instanceof NativeExpressAdView) ((NativeExpressAdView) view).bindAd(activity, ad);
            else if (view instanceof NativeImageAdView) ((NativeImageAdView) view).bindAd(activity, ad);
            else ((NativeVideoAdView) view).bindAd(activity, ad);
        }
        // Attaching only when the view is elsewhere keeps show from firing on every showAd;
        // removeAllViews clears whatever the container held before.
        if (view.getParent() != container) {
            container.removeAllViews();
            container.addView(view);
            if (listener != null) listener.show();
        }
    }

    @Override
    public void onAdLoaded(List<GMNativeAd> ads) {
        // Only the first ad is used; an empty list leaves loaded false, and no bind happens.
        ad = ads.isEmpty() ? null : ads.get(0);
        loaded = ad != null;
        // load is reported even when the list was empty.
        if (listener != null) listener.load();
        if (ad != null) bind();
    }

    @Override
    public void onAdLoadedFail(String error) {
        // A failed load reports cancel; the state is left as it was.
        if (listener != null) listener.cancel();
    }

    public void resume() {
        if (view != null) view.resumeVideo();
    }

    public void pause() {
        if (view != null) view.pauseVideo();
    }

    public void destroy() {
        // The video is released before release drops the view reference.
        if (view != null) view.releaseVideo();
        release();
    }

    @Override
    public void release() {
        // Everything is cleared, so the next showAd starts a fresh load; the superclass release
        // runs last.
        if (loader != null) loader.destroy();
        loader = null;
        ad = null;
        view = null;
        loaded = false;
        super.release();
    }
}
