/*
 * Builds analytics bundles and sends them one of two ways. sendEvent posts them through
 * AppContextHolder.postEvent with the shared campaign and session id attached. sendEventQuietly
 * logs directly to the Alex logger and swallows IllegalStateException. setSessionInfo sets the
 * static values that every later sendEvent reads, and logEvent is sendEvent without an extra
 * value.
 */
package app.analytics.events;

import android.annotation.SuppressLint;
import android.os.Bundle;

import org.alex.analytics.Alex;

import sdk.env.core.AppContextHolder;
import app.stats.core.internal.context.Loggers;
import app.autostart.util.Strings;

@SuppressLint("LongLogTag")
public final class EventTracker {
    /**
     * Both start empty, so events sent before setSessionInfo carry empty strings.
     */
    public static String sessionId = "";
    public static String campaign = "";

    public static final Loggers.SdkLogger analytics = Alex.getLogger();

    public static void logEvent(String event, String value) {
        sendEvent(event, value, null);
    }

    /**
     * A null argument keeps the current value, so either field can be updated alone.
     */
    public static void setSessionInfo(String sessionId, String campaign) {
        if (sessionId != null) {
            EventTracker.sessionId = sessionId;
        }
        if (campaign != null) {
            EventTracker.campaign = campaign;
        }
    }

    /**
     * The event key is always written, even for a null event, while the value and extra keys are
     * omitted when null.
     */
    public static void sendEvent(String event, String value, String extra) {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), event);
        if (value != null) {
            bundle.putString(Strings.decode(""), value);
        }
        if (extra != null) {
            bundle.putString(Strings.decode(""), extra);
        }
        // Read at send time, so setSessionInfo only affects events sent after it.
        bundle.putString(Strings.decode(""), campaign);
        bundle.putString(Strings.decode(""), sessionId);
        AppContextHolder.postEvent(Strings.decode(""), 84030837, bundle);
    }

    public static void sendEventQuietly(String event, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), event);
        if (value != null) {
            bundle.putString(Strings.decode(""), value);
        }
        try {
            // If the logger throws IllegalStateException the event is dropped without retry.
            analytics.logEvent(67240821, bundle);
        } catch (IllegalStateException e) {
            // ignored
        }
    }

}
