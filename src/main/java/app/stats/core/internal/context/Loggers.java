/*
 * Wraps the shared Sender with a check that the recorder has started.
 */
package app.stats.core.internal.context;

import android.os.Bundle;

import app.stats.core.AnalyticsReporter;
import app.stats.core.StatsReporter;

public final class Loggers {
    /** The SDK's own logger: refuses events before the recorder is started. */
    public static final class SdkLogger {
        public void logEvent(int id, Bundle bundle) {
            // Throws IllegalStateException until StatsReporter.targetClass is set; after that,
            // events go to AnalyticsReporter's Sender.
            if (StatsReporter.targetClass == null) throw new IllegalStateException("analytics not started");
            AnalyticsReporter.getSender().send(id, bundle);
        }
    }
}
