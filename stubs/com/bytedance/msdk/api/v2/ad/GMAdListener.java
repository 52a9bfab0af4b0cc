// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what a full-screen ad tells while shown.
package com.bytedance.msdk.api.v2.ad;

import com.bytedance.msdk.api.reward.RewardItem;

public interface GMAdListener {
    void onAdShow();

    void onAdClosed();

    default void onRewardVerify(RewardItem item) {
    }
}
