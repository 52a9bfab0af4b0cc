/*
 * Copies R.id view identifiers into static int fields, so code in this package reads every ad view
 * ID from one class. Each value is taken from the generated R class at build time.
 */
package ads.config;

import com.hxandroid.scanaccts.R;

/**
 * 该模块使用的视图 ID 常量。
 */
public final class ResourceIds {
    /**
     * This first group holds the container views for full-screen video, express, banner, reward,
     * splash and insert ads, plus a download confirmation view.
     */
    public static final int fullVideoAdContainer = R.id.full_video_ad_container;
    public static final int expressContainer = R.id.express_container;
    public static final int bannerContainer = R.id.banner_container;
    public static final int jsDynamicAdContainerReward = R.id.js_dynamic_ad_container_reward;
    public static final int fullExpressAdContainer = R.id.full_express_ad_container;
    public static final int splashContainer = R.id.splash_container;
    public static final int downloadConfirmView = R.id.download_confirm_view;
    public static final int insertContainer = R.id.insert_container;
    /**
     * The ads_ prefixed IDs that follow name the parts of one ad view: image, title, description,
     * logo layout, close button, ad view and media view.
     */
    public static final int mainImage = R.id.ads_main_image;
    public static final int title = R.id.ads_title;
    public static final int description = R.id.ads_description;
    public static final int logoLayout = R.id.ads_logo_layout;
    public static final int closeButton = R.id.ads_close;
    public static final int adView = R.id.ads_ad_view;
    public static final int mediaViewId = R.id.ads_media;
}
