package app.autostart.analytics;

import android.os.Bundle;

/**
 * Smallest compiling form (the analytics area writes where events go).
 */
public final class EventBridge {
    public static final EventBridge instance = new EventBridge();

    public void track(int eventCode, Bundle bundle) {
    }
}
