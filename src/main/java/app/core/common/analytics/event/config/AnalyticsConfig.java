/*
 * Holds one process-wide switch that is false until init runs and true after it; the context
 * passed to init is not read.
 */
package app.core.common.analytics.event.config;

import android.content.Context;

/** The analytics configuration, set up first thing at start: recording and its flushes are on from then. */
public final class AnalyticsConfig {
    public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    /**
     * volatile, so a thread calling isEnabled sees the write that init made on another thread.
     */
    private volatile boolean enabled;

    public void init(Context base) {
        enabled = true;
    }

    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }
}
