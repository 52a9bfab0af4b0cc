// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): one network's slot options (the package is spelled as the code names it).
package com.bytedance.msdk.api.v2.slot.paltform;

import android.widget.FrameLayout;

public final class GMAdSlotGDTOption {
    public FrameLayout.LayoutParams logoParams;

    public static final class Builder {
        private final GMAdSlotGDTOption o = new GMAdSlotGDTOption();

        public Builder setNativeAdLogoParams(FrameLayout.LayoutParams p) { o.logoParams = p; return this; }
        public GMAdSlotGDTOption build() { return o; }
    }
}
