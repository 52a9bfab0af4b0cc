// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a granted reward.
package com.bytedance.msdk.api.reward;

public final class RewardItem {
    private final boolean verified;
    private final String userId;

    public RewardItem(boolean verified, String userId) {
        this.verified = verified;
        this.userId = userId;
    }

    public boolean rewardVerify() { return verified; }

    public String getUserId() { return userId; }
}
