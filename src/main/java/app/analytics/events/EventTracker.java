package app.analytics.events;

import android.annotation.SuppressLint;
import android.os.Bundle;

import org.alex.analytics.Alex;

import sdk.env.core.AppContextHolder;
import app.stats.core.internal.context.AppContext;
import app.autostart.util.Strings;

@SuppressLint("LongLogTag")
public final class EventTracker {
    public static String sessionId = "";
    public static String campaign = "";

    public static final AppContext.AppUtils analytics = Alex.getLogger();

    public static void logEvent(String event, String value) {
        sendEvent(event, value, null);
    }

    public static void setSessionInfo(String sessionId, String campaign) {
        if (sessionId != null) {
            EventTracker.sessionId = sessionId;
        }
        if (campaign != null) {
            EventTracker.campaign = campaign;
        }
    }

    public static void sendEvent(String str, String str2, String str3) {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), str);
        if (str2 != null) {
            bundle.putString(Strings.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(Strings.decode(""), str3);
        }
        bundle.putString(Strings.decode(""), campaign);
        bundle.putString(Strings.decode(""), sessionId);
        AppContextHolder.postEvent(Strings.decode(""), 84030837, bundle);
    }

    public static void sendEventQuietly(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), str);
        if (str2 != null) {
            bundle.putString(Strings.decode(""), str2);
        }
        try {
            analytics.logEvent(67240821, bundle);
        } catch (IllegalStateException e) {
            // ignored
        }
    }

}
