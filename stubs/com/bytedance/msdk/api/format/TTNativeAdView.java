// Stand-in for the ad mediation SDK (com.bytedance.msdk, not served): the view an app-rendered native ad registers in.
package com.bytedance.msdk.api.format;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TTNativeAdView extends FrameLayout {
    public TTNativeAdView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public TTNativeAdView(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public void pauseVideo() { }

    public void resumeVideo() { }

    public void releaseVideo() { }
}
