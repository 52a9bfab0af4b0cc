/*
 * Forwards tag events straight to the analytics sender and remembers the latest tags map. lastTags
 * is volatile, so other threads see the newest reference; the map itself is shared with the caller
 * rather than copied.
 */
package app.device.tags.report;

import android.os.Bundle;

import java.util.Map;

import app.stats.core.AnalyticsReporter;

/** User-tag events, recorded by the app's recorder. */
public final class TagReporter {
    public static volatile Map<String, String> lastTags;

    public static void report(int id, Bundle bundle, boolean now) {
        AnalyticsReporter.getSender().send(id, bundle);
    }

    public static void onTagsChanged(Map<String, String> tags) {
        lastTags = tags;
    }

    public static final class Events {
        public static void log(Bundle bundle) {
            // Event logs always go out under id 84037493.
            report(84037493, bundle, false);
        }
    }
}
