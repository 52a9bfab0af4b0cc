// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): one network's native options.
package com.bytedance.msdk.api.v2.slot.paltform;

public final class GMAdmobNativeAdOptions {
}
