// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): a slot type.
package com.bytedance.msdk.api.v2.slot;

public final class GMAdSlotFullVideo extends GMAdSlot {
    public static final class Builder extends GMAdSlot.Builder<Builder, GMAdSlotFullVideo> {
        public Builder() { super(new GMAdSlotFullVideo()); }
    }
}
