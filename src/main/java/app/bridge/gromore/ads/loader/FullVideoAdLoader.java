/*
 * Loads a mediated full-screen video ad for a code id and orientation. load stores both values,
 * then either calls loadAd at once when the SDK config is ready or registers configCallback. That
 * callback calls loadAd with the stored values once the config loads. loadAd builds a new
 * GMFullVideoAd on each call and reports through the callback given at construction. destroy tears
 * down the ad and unregisters the callback.
 */
package app.bridge.gromore.ads.loader;

import android.app.Activity;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

import java.util.HashMap;
import java.util.Map;

import org.bun.mittmdid.help.MiitHelper;

public class FullVideoAdLoader {
    private final static String TAG =  app.autostart.util.Strings.decode("") + FullVideoAdLoader.class.getSimpleName();

    public Activity activity;

    public GMFullVideoAdLoadCallback adLoadCallback;

    //全屏视频广告
    public GMFullVideoAd fullVideoAd;

    //广告位
    public String codeId;

    /**
     *  横竖屏的配置
     */
    public int orientation;


    /**
     * Returns the ad made by the latest loadAd, or null before any load.
     */
    public GMFullVideoAd getFullVideoAd() { return fullVideoAd; }

    public FullVideoAdLoader(Activity activity, GMFullVideoAdLoadCallback callback) {
        this.activity = activity;
        this.adLoadCallback = callback;
    }

    public void load(String codeId, int orientation) {
        // Both values are stored before the config check because configCallback reads them later.
        this.orientation = orientation;
        this.codeId = codeId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(codeId, orientation);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //SDK 初始化完成的回调
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(codeId, orientation);
        }
    };

    public void destroy() {
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }

        activity = null;
        adLoadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * 加载全屏视频广告
     */
    public final void loadAd(String codeId, int orientation) {
        // Each call binds a new ad to the current activity, so activity must still be set, which
        // it is not after destroy.
        fullVideoAd = new GMFullVideoAd(activity, codeId);
        Map<String, String> customData = new HashMap<>();
        // A single decoded key-value pair is sent with the slot as custom data.
        customData.put(app.autostart.util.Strings.decode(""), app.autostart.util.Strings.decode(""));

        // The user id comes from MiitHelper.getOAID(). Orientation passes through unchanged, and
        // bid notification is on.
        GMAdSlotFullVideo adSlotFullVideo = new GMAdSlotFullVideo.Builder()
                .setGMAdSlotGDTOption(GMAdOptionUtil.getGMAdSlotGDTOption().build())
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setUserID(MiitHelper.getOAID())
                .setOrientation(orientation)
                .setCustomData(customData)
                .setBidNotify(true)
                .build();
        //加载全屏视频广告
        fullVideoAd.loadAd(adSlotFullVideo, adLoadCallback);

    }
}
