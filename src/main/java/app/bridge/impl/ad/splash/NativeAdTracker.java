package app.bridge.impl.ad.splash;

import android.content.Context;

import app.ads.EventTracker;

/**
 * The app's native-ad maker for its ad provider.
 */
public class NativeAdTracker implements EventTracker {
    public final Context context;

    public NativeAdTracker(Context context) {
        this.context = context;
    }
}
