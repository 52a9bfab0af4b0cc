// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): config-loaded callback.
package com.bytedance.msdk.api.v2;

public interface GMSettingConfigCallback {
    void configLoad();
}
