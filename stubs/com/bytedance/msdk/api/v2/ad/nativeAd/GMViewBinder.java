// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): which views of an app layout show a native ad's parts.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public final class GMViewBinder {
    public int layoutId, titleId, logoLayoutId, mainImageId, descriptionTextId, mediaViewId;

    public static final class Builder {
        private final GMViewBinder b = new GMViewBinder();

        public Builder(int layoutId) { b.layoutId = layoutId; }
        public Builder titleId(int id) { b.titleId = id; return this; }
        public Builder logoLayoutId(int id) { b.logoLayoutId = id; return this; }
        public Builder mainImageId(int id) { b.mainImageId = id; return this; }
        public Builder descriptionTextId(int id) { b.descriptionTextId = id; return this; }
        public Builder mediaViewIdId(int id) { b.mediaViewId = id; return this; }
        public GMViewBinder build() { return b; }
    }
}
