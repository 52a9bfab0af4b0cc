// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): banner ad; its view tells when shown and, with a close button allowed, closes on a tap.
package com.bytedance.msdk.api.v2.ad.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

public class GMBannerAd extends GMBaseAd {
    private GMBannerAdListener listener;
    private View view;

    public GMBannerAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdBannerListener(GMBannerAdListener listener) {
        this.listener = listener;
    }

    public void setNativeToBannerListener(GMNativeToBannerListener listener) {
    }

    public void loadAd(GMAdSlotBanner slot, GMBannerAdLoadCallback callback) {
        String error = loadError(slot);
        view = error == null ? placeholder(activity, unitId) : null;
        if (view != null) {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                public void onViewAttachedToWindow(View v) { if (listener != null) listener.onAdShow(); }
                public void onViewDetachedFromWindow(View v) { }
            });
            if (slot.allowShowCloseBtn) view.setOnClickListener(v -> close());
        }
        if (callback == null) return;
        if (error == null) callback.onAdLoaded();
        else callback.onAdFailedToLoad(error);
    }

    public View getBannerView() {
        return view;
    }

    private void close() {
        if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
        if (listener != null) listener.onAdClosed();
    }

    @Override
    public void destroy() {
        super.destroy();
        view = null;
    }
}
