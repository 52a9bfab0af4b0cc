// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): one native ad; a template ad renders as the placeholder, an app-rendered ad marks the app's ad view with it.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.ad.GMBaseAd;

import java.util.List;

public class GMNativeAd implements GMNativeCustomVideoReporter {
    private final Activity activity;
    private final String unitId;
    private final int index;
    private final boolean express;
    private View expressView;
    private GMNativeExpressAdListener listener;
    public boolean customVideo;
    public String videoState = "";
    public long videoPosition;

    public GMNativeAd(Activity activity, String unitId, int index, boolean express) {
        this.activity = activity;
        this.unitId = unitId;
        this.index = index;
        this.express = express;
    }

    public View getExpressView() {
        if (express && expressView == null && activity != null) expressView = GMBaseAd.placeholder(activity, unitId);
        return expressView;
    }

    public void setNativeAdListener(GMNativeExpressAdListener listener) { this.listener = listener; }

    public void render() {
        if (listener == null) return;
        View view = getExpressView();
        if (view == null) {
            listener.onRenderFail(null, "not a template ad", -1);
            return;
        }
        listener.onRenderSuccess(-1, -2);
        listener.onAdShow();
    }

    public void registerView(Activity activity, TTNativeAdView adView, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        adView.addView(GMBaseAd.placeholder(activity, unitId), new ViewGroup.LayoutParams(-2, -2));
        for (View view : clickViews) {
            view.setOnClickListener(v -> { if (listener != null) listener.onAdClick(); });
        }
        if (listener != null) listener.onAdShow();
    }

    public String getTitle() { return GMBaseAd.AD_MARK + " " + (index + 1); }

    public String getDescription() { return unitId; }

    public String getImageUrl() { return null; }

    public String getVideoUrl() { return null; }

    public void setUseCustomVideo(boolean use) { customVideo = use; }

    public GMNativeCustomVideoReporter getGMNativeCustomVideoReporter() { return customVideo ? this : null; }

    public void resume() { }

    public void destroy() { expressView = null; listener = null; }

    private void report(String state, long position) { videoState = state; videoPosition = position; }

    public void reportVideoStart() { report("start", 0); }
    public void reportVideoPause(long position) { report("pause", position); }
    public void reportVideoBreak(long position) { report("break", position); }
    public void reportVideoContinue(long position) { report("continue", position); }
    public void reportVideoFinish() { report("finish", videoPosition); }
    public void reportVideoError(long position, int what, int extra) { report("error", position); }
}
