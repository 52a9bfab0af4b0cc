// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what every ad shares; ads load at once and show a plain placeholder marked as an ad.
package com.bytedance.msdk.api.v2.ad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.slot.GMAdSlot;

public abstract class GMBaseAd {
    public static final String AD_MARK = "AD";
    protected Activity activity;
    protected final String unitId;
    protected GMAdSlot slot;

    protected GMBaseAd(Activity activity, String unitId) {
        this.activity = activity;
        this.unitId = unitId;
    }

    /** Why a request can't be served now, or null. */
    protected String loadError(GMAdSlot slot) {
        this.slot = slot;
        if (!GMMediationAdSdk.configLoadSuccess()) return "sdk not initialised";
        if (unitId == null || unitId.isEmpty()) return "no unit id";
        return activity == null ? "ad destroyed" : null;
    }

    /** The plain view every ad renders as, marked as an ad. */
    public static TextView placeholder(Context context, String unitId) {
        TextView view = new TextView(context);
        view.setText(AD_MARK);
        view.setTag(AD_MARK);
        view.setContentDescription(AD_MARK + " " + unitId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.DKGRAY);
        return view;
    }

    public void destroy() {
        activity = null;
    }
}
