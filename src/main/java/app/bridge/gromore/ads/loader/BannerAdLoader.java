/*
 * Loads one mediated banner ad for a code id, using the activity and three SDK listeners supplied
 * at construction. load records the code id, then either loads at once when the SDK config has
 * already loaded or registers configCallback. That callback's configLoad re-enters load with the
 * stored id. loadBanner destroys any earlier banner before building a new GMBannerAd and slot, so
 * at most one banner is held. destroy releases the banner, drops the activity and callback
 * references and unregisters the config callback.
 */
package app.bridge.gromore.ads.loader;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.UIUtils;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMSettingConfigCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.ad.banner.GMNativeToBannerListener;
import com.bytedance.msdk.api.v2.slot.GMAdOptionUtil;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;

public class BannerAdLoader {

    /**
     * Log tag: a decoded prefix joined to the simple class name.
     */
    private final static String TAG =  app.autostart.util.Strings.decode("IlYDVwYb") + BannerAdLoader.class.getSimpleName();

    public Activity activity;
    public GMBannerAd bannerAd;

    public GMBannerAdLoadCallback adLoadCallback;
    //广告事件的回调
    public GMBannerAdListener adListener;
    //详情页回调
    public GMNativeToBannerListener nativeToBannerListener;


    public GMBannerAd getBannerAd() {
        return bannerAd;
    }

    public BannerAdLoader(Activity activity, GMBannerAdLoadCallback adLoadCallback, GMBannerAdListener adListener, GMNativeToBannerListener nativeToBannerListener) {
        this.activity = activity;
        this.adLoadCallback = adLoadCallback;
        this.adListener = adListener;
        this.nativeToBannerListener = nativeToBannerListener;
    }

    /**
     * Kept so configCallback can retry with the last id passed to load.
     */
    public String codeId;


    public void load(String codeId) {
        this.codeId = codeId;

        if (GMMediationAdSdk.configLoadSuccess()) {
            loadBanner(codeId);
        } else {
            GMMediationAdSdk.registerConfigCallback(configCallback);
        }
    }

    //SDK 初始化完成的回调
    public GMSettingConfigCallback configCallback = new GMSettingConfigCallback() {
        @Override
        public void configLoad() {
            // Goes back through load, which checks configLoadSuccess again before loading.
            load(codeId);
        }
    };

    public final void loadBanner(String codeId) {
        // Destroying the previous ad first stops repeated loads from leaving two live banners.
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        bannerAd = new GMBannerAd(activity, codeId);
        bannerAd.setAdBannerListener(adListener);
        //设置点击详情页的回调
        bannerAd.setNativeToBannerListener(nativeToBannerListener);
        // 优量汇 定制logo的位置以及大小（顶部、居右）
        FrameLayout.LayoutParams logoLayoutParams = new FrameLayout.LayoutParams(UIUtils.dip2px(activity.getApplicationContext(), 40), UIUtils.dip2px(activity.getApplicationContext(), 13), Gravity.RIGHT | Gravity.TOP);
        // The logo is 40×13 dp, converted to pixels with dip2px and anchored top-right. It reaches
        // the slot through the GDT option builder.
        GMAdSlotGDTOption.Builder gdtBuilder = GMAdOptionUtil.getGMAdSlotGDTOption().setNativeAdLogoParams(logoLayoutParams);
        // Slot settings: banner size 6, image size 320×150, close button allowed, bid notification
        // on, muted.
        GMAdSlotBanner adSlotBanner = new GMAdSlotBanner.Builder()
                .setBannerSize(6)
                .setImageAdSize(320, 150)
                .setAllowShowCloseBtn(true)
                .setBidNotify(true)
                .setGMAdSlotGDTOption(gdtBuilder.build())
                .setAdmobNativeAdOptions(GMAdOptionUtil.getAdmobNativeAdOptions())
                .setMuted(true)
                .build();

        // Load results arrive on adLoadCallback; the event and detail-page listeners were attached
        // to the ad above.
        bannerAd.loadAd(adSlotBanner, adLoadCallback);
    }

    public void destroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
            // Nulling the field keeps a later loadBanner from destroying the same ad a second
            // time.
            bannerAd = null;
        }

        activity = null;
        adLoadCallback = null;
        adListener = null;
        // Unregistering keeps a pending config load from calling load after teardown.
        GMMediationAdSdk.unregisterConfigCallback(configCallback);
    }
}
