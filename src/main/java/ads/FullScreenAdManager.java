/*
 * Loads a full-screen interstitial ad through GMMediationAdSdk for one code ID, and waits until
 * the SDK's settings config is ready before loading. requestAd saves the code ID, then either
 * loads at once or registers configCallback, whose configLoad later loads with whatever codeId
 * holds at that moment. loadFullAd builds the slot and sends results to the caller's load
 * callback. The caller reads the ad through getFullAd and calls destroy when done.
 */
package ads;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAd;
import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitialFull;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

import app.autostart.util.Strings;

public class FullScreenAdManager {
    private static final String TAG = Strings.decode("");
    public Activity activity;
    public String codeId;
    /**
     * Replaced on each loadFullAd call and null before the first one, which is why destroy checks
     * it first.
     */
    public GMInterstitialFullAd fullAd;
    public GMInterstitialFullAdLoadCallback
            loadCallback;

    public FullScreenAdManager(
            Activity activity,
            GMInterstitialFullAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialFullAd getFullAd() {
        return fullAd;
    }

    public void requestAd(String codeId) {
        // Stored because the deferred configLoad path takes no argument and reads the code ID from
        // here; a second requestAd before the config arrives overwrites it.
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadFullAd(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(
                    configCallback);
        }
    }

    public void destroy() {
        if (fullAd != null) {
            fullAd.destroy();
        }
        activity = null;
        loadCallback = null;
        // Removes configCallback in case requestAd registered it while the config was still
        // loading, so no load starts after the references above are cleared.
        GMMediationAdSdk.unregisterConfigCallback(
                configCallback);
    }

    public final void loadFullAd(String codeId) {
        fullAd = new GMInterstitialFullAd(activity, codeId);
        Map<String, String> customData = new HashMap<String, String>();
        customData.put(Strings.decode(""), Strings.decode(""));
        // The slot asks for a 600 by 600 image, volume 0.5f, the MiitHelper.getOAID() value as
        // user ID, the custom data map, orientation 2 and bid notification.
        GMAdSlotInterstitialFull slotInterstitialFull =
                new GMAdSlotInterstitialFull.Builder()
                        .setGMAdSlotBaiduOption(
                                GMAdOptionUtil
                                        .getGMAdSlotBaiduOption()
                                        .build())
                        .setGMAdSlotGDTOption(
                                GMAdOptionUtil.getGMAdSlotGDTOption()
                                        .build())
                        .setImageAdSize(600, 600)
                        .setVolume(0.5f)
                        .setUserID(MiitHelper.getOAID())
                        .setCustomData(customData)
                        .setOrientation(2)
                        .setBidNotify(true).build();

        // The outcome is reported to loadCallback, so fullAd is set here before any result is
        // known.
        fullAd.loadAd(slotInterstitialFull, loadCallback);
    }

    /**
     * As an instance field it is created before the constructor body runs, and the same object is
     * passed to both register and unregister.
     */
    public GMSettingConfigCallback
            configCallback =
            new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadFullAd(codeId);
                }
            };
}
