// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a granted reward.
package com.bytedance.msdk.api.reward;

public final class RewardItem {
    public final boolean verified;
    public final String userId;

    public RewardItem(boolean verified, String userId) {
        this.verified = verified;
        this.userId = userId;
    }
}
