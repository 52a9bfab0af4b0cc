package cache;

import android.os.Bundle;

import sdk.env.core.AppContextHolder;

public final class RequestStats {
    public static void report(Bundle data, boolean now) {
        AppContextHolder.sendEvent(Analytics.channel, 84066677, data);
    }
}
