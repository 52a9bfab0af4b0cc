/*
 * Sends a bundle under the shared event channel with a fixed event id.
 */
package cache;

import android.os.Bundle;

import app.core.prefetch.AppContextHolder;

public final class RequestStats {
    public static void report(Bundle data, boolean now) {
        // EventChannel.init must have run first, or the channel passed here is null.
        AppContextHolder.sendEvent(EventChannel.channel, 84066677, data);
    }
}
