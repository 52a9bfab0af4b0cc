/*
 * Copies R.layout identifiers into static int fields, so code in this package reaches every
 * ad-related layout through one class.
 */
package ads.config;

import com.hxandroid.scanaccts.R;

/**
 * 该模块使用的布局 ID 常量。
 */
public final class LayoutIds {
    public static final int fullVideoLayout = R.layout.act_full_video;
    public static final int mainLayout = R.layout.act_main;
    public static final int dynamicLayout = R.layout.act_dynamic;
    public static final int expressAdLayout = R.layout.ads_express;
    public static final int nativeAdLayout = R.layout.ads_native;
    public static final int nativeVideoAd = R.layout.ads_native_video;
}
