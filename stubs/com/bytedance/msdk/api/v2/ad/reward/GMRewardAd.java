// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): reward video ad; the reward is granted when it is closed.
package com.bytedance.msdk.api.v2.ad.reward;

import android.app.Activity;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMAdListener;
import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public class GMRewardAd extends GMFullScreenAd {
    public GMRewardAd(Activity activity, String unitId) {
        super(activity, unitId);
    }

    public void loadAd(GMAdSlotRewardVideo slot, GMRewardedAdLoadCallback callback) {
        load(slot, callback);
    }

    @Override
    protected void onClosing(GMAdListener listener) {
        listener.onRewardVerify(new RewardItem(true, slot.userId));
    }
}
