// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): splash ad; shown in a container, dismissed by a tap or after its display time.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

public class GMSplashAd extends GMBaseAd {
    public static final long DISPLAY_MILLIS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private GMSplashAdListener listener;
    private boolean ready;
    private View shown;

    public GMSplashAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, Object networkConfig, GMSplashAdLoadCallback callback) {
        String error = loadError(slot);
        ready = error == null;
        if (callback == null) return;
        if (ready) callback.onAdLoaded();
        else callback.onAdLoadFail(error);
    }

    public void showAd(ViewGroup container) {
        if (!ready || activity == null || container == null) return;
        ready = false;
        shown = placeholder(container.getContext(), unitId);
        shown.setOnClickListener(v -> dismiss());
        container.addView(shown, new ViewGroup.LayoutParams(-1, -1));
        handler.postDelayed(this::dismiss, DISPLAY_MILLIS);
        if (listener != null) listener.onAdShow();
    }

    private void dismiss() {
        if (shown == null) return;
        handler.removeCallbacksAndMessages(null);
        ViewGroup parent = (ViewGroup) shown.getParent();
        if (parent != null) parent.removeView(shown);
        shown = null;
        if (listener != null) listener.onAdDismiss();
    }

    @Override
    public void destroy() {
        super.destroy();
        handler.removeCallbacksAndMessages(null);
    }
}
