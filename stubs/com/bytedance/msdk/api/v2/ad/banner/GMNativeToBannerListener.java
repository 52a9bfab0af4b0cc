// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): banner detail-page callbacks (none here).
package com.bytedance.msdk.api.v2.ad.banner;

public interface GMNativeToBannerListener {
}
