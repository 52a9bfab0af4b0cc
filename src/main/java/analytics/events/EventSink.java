/*
 * Single-constant enum whose track forwards an id and bundle to AnalyticsReporter's sender.
 */
package analytics.events;

import android.os.Bundle;

import app.stats.core.AnalyticsReporter;

/** The event sink the logging helpers write to: the app's recorder. */
public enum EventSink {
    ACTION_UPDATE;

    public void track(int id, Bundle bundle) {
        AnalyticsReporter.getSender().send(id, bundle);
    }
}
