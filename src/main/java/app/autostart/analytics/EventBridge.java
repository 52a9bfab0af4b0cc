/*
 * A single shared instance whose track method accepts an event code and a bundle and has an empty
 * body.
 */
package app.autostart.analytics;

import android.os.Bundle;

/** Where EventTracker's events go: they are not kept. */
public final class EventBridge {
    public static final EventBridge instance = new EventBridge();

    public void track(int eventCode, Bundle bundle) {
    }
}
