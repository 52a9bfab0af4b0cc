// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): user segment.
package com.bytedance.msdk.api.v2;

public class GMConfigUserInfoForSegment {
    public String channel;

    public void setChannel(String channel) { this.channel = channel; }
}
