/*
 * Times screens by id and hands events to the shared Sender, but only once start() has been
 * called.
 */
package app.stats.core.net;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.autostart.util.Strings;
import app.stats.core.AnalyticsReporter;

/** Times screens: a screen opens (setScreen) and closes (closeScreen); sendRaw adds the last one's duration. */
public final class EventDispatcher {
    private final Map<String, Long> opened = new HashMap<>();
    private long lastDuration;
    private boolean started;

    public synchronized void start() {
        started = true;
    }

    public synchronized void setScreen(String id) {
        // elapsedRealtime is not changed by wall-clock adjustments, and reopening an id restarts
        // its timing.
        opened.put(id, SystemClock.elapsedRealtime());
    }

    public synchronized void closeScreen(String id) {
        Long at = id == null ? null : opened.remove(id);
        // An unknown or null id gives 0. A screen opened at 10000 ms and closed at 13500 ms gives
        // 3500.
        lastDuration = at == null ? 0 : SystemClock.elapsedRealtime() - at;
    }

    public synchronized Bundle sendRaw(Bundle bundle) {
        // Adds the duration to the caller's bundle and returns that same bundle; the value stays
        // until the next closeScreen.
        bundle.putLong(Strings.decode(""), lastDuration);
        return bundle;
    }

    public void send(int id, Bundle bundle) {
        // Events sent before start() are dropped.
        if (started) AnalyticsReporter.getSender().send(id, bundle);
    }
}
