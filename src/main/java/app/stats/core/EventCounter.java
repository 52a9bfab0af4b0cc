/*
 * Keeps per-name counts in the event_counter preferences, and increment adds one. scheduleFlush
 * posts flush to the handler's looper, which sends all counts as one event and clears them. init
 * must run first, since increments and flushes before it do nothing.
 */
package app.stats.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

/** Counts named events in preferences; a flush records the counts and starts over. */
public final class EventCounter {
    private static SharedPreferences prefs;
    private static Handler handler;

    public static synchronized void init(Context context, Looper looper) {
        // Only the first non-null context and the first looper are kept, and mode 0 is the private
        // mode.
        if (prefs == null && context != null) prefs = context.getSharedPreferences("event_counter", 0);
        if (handler == null) handler = new Handler(looper);
    }

    public static synchronized void increment(String name) {
        // The read and the write run under the class lock, so concurrent increments are not lost.
        if (prefs != null && name != null) prefs.edit().putInt(name, prefs.getInt(name, 0) + 1).apply();
    }

    public static void scheduleFlush() {
        if (handler != null) handler.post(EventCounter::flush);
    }

    private static synchronized void flush() {
        if (prefs == null || prefs.getAll().isEmpty()) return;
        Bundle bundle = new Bundle();
        // Every value is an int written by increment; a twice and b once gives the bundle {a=2,
        // b=1}.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) bundle.putInt(e.getKey(), (Integer) e.getValue());
        // The counts are cleared before sending, so each count is reported once.
        prefs.edit().clear().apply();
        AnalyticsReporter.getSender().send(67301493, bundle);
    }
}
