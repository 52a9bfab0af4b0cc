// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): constants.
package com.bytedance.msdk.api.v2;

public final class GMAdConstant {
    public enum ADULT_STATE { AGE_ADULT, AGE_UNKNOWN }
}
