/*
 * Singleton that asks the analytics service's two uploaders to flush.
 */
package app.analytics;

import app.analytics.service.AnalyticsService;

/** Flushes what the recorder holds to the event server. */
public final class AnalyticsManager {
    private static final AnalyticsManager INSTANCE = new AnalyticsManager();

    public static AnalyticsManager getInstance() {
        return INSTANCE;
    }

    public void flush() {
        AnalyticsService service = AnalyticsService.getInstance();
        // Nothing happens before the service has started. Each flush only schedules a batch pass
        // 500 ms later on that uploader's own thread.
        if (!service.isStarted()) return;
        service.getUploaderZero().flush();
        service.getUploaderOne().flush();
    }
}
