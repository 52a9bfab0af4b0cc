// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): playback reports of an app-played ad video.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public interface GMNativeCustomVideoReporter {
    void reportVideoStart();

    void reportVideoPause(long position);

    void reportVideoBreak(long position);

    void reportVideoContinue(long position);

    void reportVideoFinish();

    void reportVideoError(long position, int what, int extra);
}
