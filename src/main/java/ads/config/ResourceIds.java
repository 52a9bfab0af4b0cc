package ads.config;

/**
 * 该模块使用的视图 ID 常量。
 */
public final class ResourceIds {
    public static final int fullVideoAdContainer = R.id.full_video_ad_container;
    public static final int expressContainer = R.id.express_container;
    public static final int bannerContainer = R.id.banner_container;
    public static final int jsDynamicAdContainerReward = R.id.js_dynamic_ad_container_reward;
    public static final int fullExpressAdContainer = R.id.full_express_ad_container;
    public static final int splashContainer = R.id.splash_container;
    public static final int downloadConfirmView = R.id.download_confirm_view;
    public static final int insertContainer = R.id.insert_container;
}
