// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): native ad request; gives the asked number of ads at once.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.v2.ad.GMBaseAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

public class GMUnifiedNativeAd extends GMBaseAd {
    /** adStyleType of a template ad that the SDK renders itself. */
    public static final int STYLE_EXPRESS = 1;
    private final List<GMNativeAd> ads = new ArrayList<>();

    public GMUnifiedNativeAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void loadAd(GMAdSlotNative slot, GMNativeAdLoadCallback callback) {
        String error = loadError(slot);
        if (error == null) {
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new GMNativeAd(activity, unitId, i, slot.adStyleType == STYLE_EXPRESS));
            }
        }
        if (callback == null) return;
        if (error == null) callback.onAdLoaded(new ArrayList<>(ads));
        else callback.onAdLoadedFail(error);
    }

    @Override
    public void destroy() {
        super.destroy();
        for (GMNativeAd ad : ads) ad.destroy();
        ads.clear();
    }
}
