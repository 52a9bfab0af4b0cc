// Stand-in for the vendor analytics SDK's entry (Alex): starts the app's own recorder (StatsReporter) and
// hands every logged event on to it (AnalyticsReporter).
package org.alex.analytics;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.stats.core.AnalyticsReporter;
import app.stats.core.StatsReporter;
import app.stats.core.internal.context.Loggers;

public final class Alex {
    public interface ExtraProvider {
        void provide(Bundle bundle);
    }

    /** An extra provider registered before the recorder starts. */
    public interface PendingExtraProvider extends ExtraProvider {
    }

    public enum FlushBehavior { AUTO, MANUAL }

    /** The logger of one event provider. */
    public static final class Logger {
        public final String provider;

        Logger(String provider) {
            this.provider = provider;
        }

        public void logEvent(int id, Bundle bundle) {
            AnalyticsReporter.record(provider, id, bundle);
        }
    }

    private static final Loggers.SdkLogger LOGGER = new Loggers.SdkLogger();

    public static Loggers.SdkLogger getLogger() {
        return LOGGER;
    }

    public static Logger getLogger(String provider) {
        return new Logger(provider);
    }

    @SuppressWarnings("unchecked")
    public static void init(Context context, Class channelClass) {
        StatsReporter.initialize((Application) context.getApplicationContext(), channelClass);
    }
}
