/*
 * Loads a rewarded video ad through GMMediationAdSdk for a code ID and an orientation, and
 * postpones the load until the SDK's settings config has loaded. requestAd saves both arguments in
 * fields, because the deferred path in configCallback has no parameters and reloads from them.
 * loadRewardAd builds a muted slot with custom data and the user ID, then reports to the caller's
 * load callback. destroy releases the ad, clears the activity and callback and unregisters
 * configCallback.
 */
package ads;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardAd;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.autostart.util.Strings;

public class RewardAdManager {
    private static final String TAG = Strings.decode("");
    public Activity activity;
    public GMRewardAd rewardAd;

    public GMRewardedAdLoadCallback
            loadCallback;
    /**
     * Kept only for the deferred load: configLoad passes it back to loadRewardAd together with
     * codeId.
     */
    public int orientation;
    public String codeId;

    public RewardAdManager(
            Activity activity,
            GMRewardedAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMRewardAd getRewardAd() {
        return rewardAd;
    }

    public void requestAd(String codeId, int orientation) {
        // Both fields are written before the config check, so they are already set whether the
        // load happens now or from configCallback.
        this.orientation = orientation;
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadRewardAd(codeId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(
                    configCallback);
        }
    }

    public void destroy() {
        if (rewardAd != null) {
            rewardAd.destroy();
        }
        activity = null;
        loadCallback = null;
        // Clears any registration left by requestAd, so a config that arrives later cannot start a
        // load with the nulled activity.
        GMMediationAdSdk.unregisterConfigCallback(
                configCallback);
    }

    public final void loadRewardAd(String codeId, int orientation) {
        rewardAd = new GMRewardAd(activity, codeId);
        Map<String, String> customData = new HashMap<String, String>();
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        customData.put(Strings.decode(""), Strings.decode(""));
        // The video starts muted at volume 0, does not use a SurfaceView, takes its orientation
        // from the caller and uses the MiitHelper.getOAID() value as user ID.
        GMAdSlotRewardVideo slotRewardVideo =
                new GMAdSlotRewardVideo.Builder()
                        .setMuted(true)
                        .setVolume(0)
                        .setGMAdSlotGDTOption(
                                GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setGMAdSlotBaiduOption(
                                GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setCustomData(customData)
                        .setUserID(MiitHelper.getOAID())
                        .setUseSurfaceView(false)
                        .setOrientation(orientation)
                        .setBidNotify(true).build();

        // rewardAd is assigned before this call, so getRewardAd returns the object even while the
        // load is still pending.
        rewardAd.loadAd(slotRewardVideo, loadCallback);
    }

    /**
     * The same instance is registered in requestAd and unregistered in destroy, which only works
     * because it is a single field.
     */
    public GMSettingConfigCallback
            configCallback =
            new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadRewardAd(codeId, orientation);
                }
            };
}
