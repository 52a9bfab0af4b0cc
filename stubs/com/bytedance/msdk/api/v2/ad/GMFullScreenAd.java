// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a full-screen ad; shown over the activity, closed by a tap.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.slot.GMAdSlot;

public abstract class GMFullScreenAd extends GMBaseAd {
    private GMAdListener listener;
    private boolean ready;
    private View shown;

    protected GMFullScreenAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    protected final void load(GMAdSlot slot, GMAdLoadCallback callback) {
        String error = loadError(slot);
        ready = error == null;
        if (callback == null) return;
        if (ready) callback.onAdLoaded();
        else callback.onAdLoadFail(error);
    }

    public boolean isReady() {
        return ready && activity != null;
    }

    public void setAdListener(GMAdListener listener) {
        this.listener = listener;
    }

    public void showAd(Activity host) {
        if (!isReady() || host == null) return;
        ready = false;
        ViewGroup root = host.findViewById(android.R.id.content);
        shown = placeholder(host, unitId);
        shown.setOnClickListener(v -> close(root));
        root.addView(shown, new ViewGroup.LayoutParams(-1, -1));
        if (listener != null) listener.onAdShow();
    }

    protected void onClosing(GMAdListener listener) {
    }

    private void close(ViewGroup root) {
        root.removeView(shown);
        shown = null;
        if (listener != null) {
            onClosing(listener);
            listener.onAdClosed();
        }
    }
}
