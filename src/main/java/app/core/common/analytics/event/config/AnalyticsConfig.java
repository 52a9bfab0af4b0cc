package app.core.common.analytics.event.config;

import android.content.Context;

/** The analytics configuration, set up first thing at start: the app context the recorder works in. */
public final class AnalyticsConfig {
    public static final AnalyticsConfig INSTANCE = new AnalyticsConfig();

    private volatile Context context;

    public void init(Context base) {
        Context app = base.getApplicationContext();
        context = app != null ? app : base;
    }

    public Context getContext() {
        return context;
    }

    public static boolean isEnabled() {
        return INSTANCE.context != null;
    }
}
