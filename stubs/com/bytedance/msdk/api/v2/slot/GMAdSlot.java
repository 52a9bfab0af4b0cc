// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): what an ad request asks for; one builder serves every slot type.
package com.bytedance.msdk.api.v2.slot;


import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotBaiduOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdmobNativeAdOptions;

import java.util.Map;

public abstract class GMAdSlot {
    public int width, height, orientation, bannerSize, adStyleType, timeOut, splashButtonType, downloadType;
    public int adCount = 1;
    public float volume;
    public boolean muted, allowShowCloseBtn, bidNotify, useSurfaceView, forceLoadBottom, splashShakeButton;
    public String userId;
    public Map<String, String> customData;
    public GMAdSlotGDTOption gdtOption;
    public GMAdSlotBaiduOption baiduOption;
    public GMAdmobNativeAdOptions admobOptions;

    @SuppressWarnings("unchecked")
    public static class Builder<B extends Builder<B, S>, S extends GMAdSlot> {
        protected final S slot;

        protected Builder(S slot) { this.slot = slot; }

        private B self() { return (B) this; }
        public B setImageAdSize(int w, int h) { slot.width = w; slot.height = h; return self(); }
        public B setOrientation(int v) { slot.orientation = v; return self(); }
        public B setBannerSize(int v) { slot.bannerSize = v; return self(); }
        public B setAdStyleType(int v) { slot.adStyleType = v; return self(); }
        public B setAdCount(int v) { slot.adCount = v; return self(); }
        public B setTimeOut(int v) { slot.timeOut = v; return self(); }
        public B setSplashButtonType(int v) { slot.splashButtonType = v; return self(); }
        public B setDownloadType(int v) { slot.downloadType = v; return self(); }
        public B setVolume(float v) { slot.volume = v; return self(); }
        public B setMuted(boolean v) { slot.muted = v; return self(); }
        public B setAllowShowCloseBtn(boolean v) { slot.allowShowCloseBtn = v; return self(); }
        public B setBidNotify(boolean v) { slot.bidNotify = v; return self(); }
        public B setUseSurfaceView(boolean v) { slot.useSurfaceView = v; return self(); }
        public B setForceLoadBottom(boolean v) { slot.forceLoadBottom = v; return self(); }
        public B setSplashShakeButton(boolean v) { slot.splashShakeButton = v; return self(); }
        public B setUserID(String v) { slot.userId = v; return self(); }
        public B setCustomData(Map<String, String> v) { slot.customData = v; return self(); }
        public B setGMAdSlotGDTOption(GMAdSlotGDTOption v) { slot.gdtOption = v; return self(); }
        public B setGMAdSlotBaiduOption(GMAdSlotBaiduOption v) { slot.baiduOption = v; return self(); }
        public B setAdmobNativeAdOptions(GMAdmobNativeAdOptions v) { slot.admobOptions = v; return self(); }
        public S build() { return slot; }
    }
}
