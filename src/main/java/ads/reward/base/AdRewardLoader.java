/*
 * Reward video position for FullScreenLoader. Each request goes through a fresh RewardAdManager
 * with the unit id and position. The constructor registers an API hook that reports posId and
 * unitId to the listener through loadWithKey. A verified reward is passed on through
 * notifyRewarded.
 */
package ads.reward.base;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.GMFullScreenAd;

import ads.RewardAdManager;

/**
 * Type 4: the reward video position; the reward reaches the listener through the reward callback.
 */
public final class AdRewardLoader extends FullScreenLoader {
    private RewardAdManager manager;

    public AdRewardLoader() {
        setApi(() -> {
            // The listener is read when the hook runs, not when it is registered, so a listener
            // set later is still reached.
            if (listener != null) listener.loadWithKey(posId, unitId);
        });
    }

    @Override
    protected void request() {
        destroyManager();
        manager = new RewardAdManager(activity, this);
        manager.requestAd(unitId, position);
    }

    @Override
    protected GMFullScreenAd ad() {
        return manager == null ? null : manager.getRewardAd();
    }

    @Override
    protected void destroyManager() {
        if (manager != null) manager.destroy();
        manager = null;
    }

    @Override
    public void onRewardVerify(RewardItem item) {
        notifyRewarded(item);
    }
}
