/*
 * Turns event ids and bundles into tasks on EventQueue. The static Sender is the entry other stats
 * classes use: each send(int) becomes a record call with this class's tag as the provider. Network
 * timings and refused events are only written to the log.
 */
package app.stats.core;

import android.os.Bundle;
import android.util.Log;

import org.alex.analytics.Alex;

import app.core.info.storage.DeviceInfo;
import app.core.info.storage.EventQueue;
import app.stats.core.net.EventDispatcher;

/** The app's own event recorder entry: every logged event is queued for AnalyticsService. */
public final class AnalyticsReporter {
    private static final String TAG = "AnalyticsReporter";
    private static final Sender SENDER = new Sender();

    public static Sender getSender() {
        return SENDER;
    }

    /** Queues event {@code id} of {@code provider} for recording and upload. */
    public static void record(String provider, int id, Bundle bundle) {
        // A null bundle becomes an empty one. The task is stamped with the current time and this
        // process's name and uses the AUTO flush behaviour's ordinal.
        EventQueue.enqueueTask(provider, id, 0, DeviceInfo.getProcessName(), null, bundle == null ? new Bundle() : bundle,
                System.currentTimeMillis(), false, true, Alex.FlushBehavior.AUTO.ordinal());
    }

    public static void sendEvent(String callId, String url, byte protocol, int attempts, long dns, long connect, long start,
                                 long duration, String status, String error, long request, long body, long response,
                                 long responseBody, long responseHeader, long bodyResponse, String code, String location, String label) {
        // Only the call id, url, status, code, duration and error reach the debug log.
        Log.d(TAG, callId + " " + url + " " + status + " " + code + " " + duration + "ms " + (error == null ? "" : error));
    }

    /** An event the validator refused: logged, never recorded. */
    public static void sendStrings(String channel, String key, String reason, String value, String op) {
        Log.w(TAG, "refused " + channel + " " + key + " " + reason + " " + value + " " + op);
    }

    /**
     * The one Sender for the process, holding a single EventDispatcher.
     */
    public static final class Sender {
        private final EventDispatcher dispatcher = new EventDispatcher();

        public void send(int id, Bundle bundle) {
            record(TAG, id, bundle);
        }

        public void sendCodeWithBundle(int code, Bundle bundle) {
            send(code, bundle);
        }

        /**
         * Passes a null bundle, which record turns into an empty one.
         */
        public void sendCode(int code) {
            send(code, null);
        }

        /**
         * A string code is only logged at debug level and never queued.
         */
        public void send(String code) {
            Log.d(TAG, "status " + code);
        }

        public EventDispatcher getDispatcher() {
            return dispatcher;
        }
    }
}
