// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): one network's slot options.
package com.bytedance.msdk.api.v2.slot.paltform;

public final class GMAdSlotBaiduOption {
    public static final class Builder {
        public GMAdSlotBaiduOption build() { return new GMAdSlotBaiduOption(); }
    }
}
