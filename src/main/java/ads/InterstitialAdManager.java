/*
 * Loads an interstitial ad through GMMediationAdSdk for one code ID, and holds the load back until
 * the SDK's settings config is available. requestAd saves the code ID and either calls
 * loadInterstitialAd directly or registers configCallback, which loads with the saved code ID once
 * the config arrives. Results go to the caller's load callback. destroy releases the ad, drops the
 * activity and callback, and unregisters configCallback.
 */
package ads;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAd;
import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotInterstitial;

import app.autostart.util.Strings;

public class InterstitialAdManager {
    private static final String TAG = Strings.decode("IlYDVwYb") + InterstitialAdManager.class.getSimpleName();

    public Activity activity;
    /**
     * Set anew by each loadInterstitialAd call and null until then, so destroy guards against
     * null.
     */
    public GMInterstitialAd interstitialAd;
    /**
     * Read by configCallback when the config arrives, so it must be set before registration, as
     * requestAd does.
     */
    public String codeId;

    public GMInterstitialAdLoadCallback loadCallback;

    /**
     * 插屏广告
     */
    public InterstitialAdManager(Activity activity, GMInterstitialAdLoadCallback loadCallback) {
        this.activity = activity;
        this.loadCallback = loadCallback;
    }

    public GMInterstitialAd getInterstitialAd() {
        return interstitialAd;
    }

    public final void loadInterstitialAd(String codeId) {
        interstitialAd = new GMInterstitialAd(activity, codeId);
        // The slot uses a 600 by 600 image size, half volume and bid notification, with no user ID
        // or custom data.
        GMAdSlotInterstitial slotInterstitial =
                new GMAdSlotInterstitial.Builder()
                        .setGMAdSlotBaiduOption(
                                GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                        .setGMAdSlotGDTOption(
                                GMAdOptionUtil.getGMAdSlotGDTOption().build())
                        .setImageAdSize(600, 600)
                        .setVolume(0.5f)
                        .setBidNotify(true)
                        .build();
        interstitialAd.loadAd(slotInterstitial, loadCallback);
    }

    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        activity = null;
        loadCallback = null;
        // Unregistering covers the case where requestAd registered the callback and the config
        // never arrived before teardown.
        GMMediationAdSdk.unregisterConfigCallback(
                configCallback);
    }

    public void requestAd(String codeId) {
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            loadInterstitialAd(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(
                    configCallback);
        }
    }

    /**
     * The anonymous class holds this manager, so configLoad sees the current codeId field rather
     * than a copy.
     */
    public GMSettingConfigCallback
            configCallback =
            new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    loadInterstitialAd(codeId);
                }
            };
}
