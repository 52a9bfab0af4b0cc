/*
 * Loads a splash ad through GMMediationAdSdk, sized to the activity's screen, and waits for the
 * SDK's settings config when it is not yet loaded. requestAd saves the code ID, logs an event
 * through EventTracker on both branches, and then loads or registers configCallback.
 * configCallback logs again and loads with the saved code ID. loadSplashAd attaches the caller's
 * splash listener before loading, and destroy releases the ad, clears all three references and
 * unregisters the callback.
 */
package ads;

import android.app.Activity;

import com.bytedance.msdk.adapter.util.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdListener;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;

import app.autostart.analytics.EventTracker;
import app.autostart.util.Strings;

public class SplashAdManager {
    private static final String TAG = Strings.decode("") + SplashAdManager.class.getSimpleName();
    public Activity activity;
    public String codeId;
    /**
     * Passed unchanged to setForceLoadBottom on every slot this manager builds.
     */
    public boolean forceLoadBottom = false;
    public GMSplashAd splashAd;
    public GMSplashAdLoadCallback
            loadCallback;
    /**
     * Attached to each new GMSplashAd before loadAd, so listener events for that ad reach the
     * caller.
     */
    public GMSplashAdListener adListener;

    public SplashAdManager(
            Activity activity,
            boolean forceLoadBottom,
            GMSplashAdLoadCallback loadCallback,
            GMSplashAdListener adListener) {
        this.activity = activity;
        this.forceLoadBottom = forceLoadBottom;
        this.loadCallback = loadCallback;
        this.adListener = adListener;
    }

    public GMSplashAd getSplashAd() {
        return splashAd;
    }

    public void requestAd(String codeId) {
        this.codeId = codeId;
        if (GMMediationAdSdk.configLoadSuccess()) {
            // Each path logs its own event, so the logs show whether the load ran at once or
            // waited for the config.
            EventTracker.logSimpleEvent(Strings.decode(""), Strings.decode(""));
            loadSplashAd(codeId);
        } else {
            EventTracker.logSimpleEvent(Strings.decode(""), Strings.decode(""));
            GMMediationAdSdk.registerConfigCallback(
                    configCallback);
        }
    }

    public void destroy() {
        if (splashAd != null) {
            splashAd.destroy();
        }
        activity = null;
        loadCallback = null;
        // Unlike the other ad managers, destroy also drops the listener, because this class keeps
        // one.
        adListener = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    public final void loadSplashAd(String codeId) {
        splashAd = new GMSplashAd(activity, codeId);
        splashAd.setAdSplashListener(adListener);
        // Image size is the current screen width and height of the activity from UIUtils, so the
        // activity must still be set when this runs.
        GMAdSlotSplash slotSplash =
                new GMAdSlotSplash.Builder()
                        .setImageAdSize(
                                UIUtils.getScreenWidth(activity),
                                UIUtils.getScreenHeight(activity))
                        .setTimeOut(15000)
                        .setSplashButtonType(1)
                        .setDownloadType(1)
                        .setForceLoadBottom(forceLoadBottom)
                        .setBidNotify(true)
                        .setSplashShakeButton(true).build();

        // The second argument is null; outcomes arrive on loadCallback.
        splashAd.loadAd(slotSplash, null, loadCallback);
    }

    public GMSettingConfigCallback
            configCallback =
            new GMSettingConfigCallback() {
                @Override
                public void configLoad() {
                    // Logged only on the deferred path, just before the load that requestAd could
                    // not start.
                    EventTracker.logSimpleEvent(Strings.decode(""), Strings.decode(""));
                    loadSplashAd(codeId);
                }
            };
}
