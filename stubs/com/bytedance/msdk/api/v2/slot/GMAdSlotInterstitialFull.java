// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a slot type.
package com.bytedance.msdk.api.v2.slot;

public final class GMAdSlotInterstitialFull extends GMAdSlot {
    public static final class Builder extends GMAdSlot.Builder<Builder, GMAdSlotInterstitialFull> {
        public Builder() { super(new GMAdSlotInterstitialFull()); }
    }
}
