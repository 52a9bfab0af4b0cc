/*
 * Loads a batch of mediated native feed ads for a code id, ad count and style type. load stores
 * all three, then either loads at once when the SDK config has loaded or registers configCallback.
 * That callback's configLoad calls loadAd with the stored values. loadAd builds a
 * GMUnifiedNativeAd and a slot sized from the screen width, then delivers results to the callback
 * passed in at construction. destroy releases the ad, drops references and unregisters the config
 * callback.
 */
package app.bridge.gromore.ads.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class NativeAdLoader {

    private final static String TAG =  app.autostart.util.Strings.decode("IlYDVwYb") + NativeAdLoader.class.getSimpleName();

    public Activity activity;

    public GMNativeAdLoadCallback adLoadCallback;

    //原生广告
    public GMUnifiedNativeAd nativeAd;

    public String codeId;
    /**
     * Number of ads requested in one load, passed to setAdCount.
     */
    public int adCount;
    /**
     * Passed to setAdStyleType, which picks a template or self-rendered layout.
     */
    public int adStyleType;


    public NativeAdLoader(Activity activity, GMNativeAdLoadCallback callback) {
        this.activity = activity;
        this.adLoadCallback = callback;
    }


    public void load(String codeId, int adCount, int adStyleType) {
        // Stored so configCallback can replay the request with the same arguments.
        this.codeId = codeId;
        this.adCount = adCount;
        this.adStyleType = adStyleType;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadAd(codeId, adCount, adStyleType);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //SDK 初始化完成的回调
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            loadAd(codeId, adCount, adStyleType);
        }
    };

    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }

        activity = null;
        adLoadCallback = null;
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }

    /**
     * 加载原生feed广告
     */
    public final void loadAd(String codeId, int adCount, int adStyleType) {
        nativeAd = new GMUnifiedNativeAd(activity, codeId);
        // Same 40×13 dp top-right logo placement as the banner loader, converted to pixels with
        // dip2px.
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13), Gravity.RIGHT | Gravity.TOP);
        GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);
        // Image width is the screen width in dp minus 80, cast to int; a 360 dp screen gives 280.
        // A height of 0 is passed as is.
        GMAdSlotNative adSlotNativeFeed = new GMAdSlotNative.Builder()
                .setGMAdSlotBaiduOption(GMAdOptionUtil.getGMAdSlotBaiduOption().build())
                .setGMAdSlotGDTOption(gdtBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setAdStyleType(adStyleType)//模板or自渲染
                .setImageAdSize((int) UIUtils.getScreenWidthDp(activity.getApplicationContext()) - 80, 0)
                .setAdCount(adCount)
                .setBidNotify(true)
                .build();

        //加载信息流广告
        nativeAd.loadAd(adSlotNativeFeed, adLoadCallback);
    }
}
