package analytics.events;

import android.os.Bundle;

import sdk.env.core.AppContextHolder;

/**
 * Detailed analytics events, called in Kotlin's default-argument form (a mask of the values left out):
 * each is posted, with the values given, through the context holder.
 */
public final class EventBundles {
    private static final int EVENT_ID = 84030837;

    public static void logEvent(String name) {
        post(name);
    }

    public static void logDetailedEvent(String name, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, int mask, Object marker) {
        post(name, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }

    public static void logTimedEvent(String name, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, int mask, Object marker) {
        post(name, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11);
    }

    public static void logEvent(String name) {
        post(name);
    }

    private static void post(String name, Object... values) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) bundle.putString("v" + (i + 1), String.valueOf(values[i]));
        }
        AppContextHolder.postEvent(name, EVENT_ID, bundle);
    }
}
