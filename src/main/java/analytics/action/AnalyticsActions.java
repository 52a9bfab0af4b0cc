/*
 * Intent action strings for the analytics recorder's broadcast receiver. The connectivity action
 * reuses the platform's CONNECTIVITY_ACTION constant.
 */
package analytics.action;

import android.net.ConnectivityManager;

/** Broadcast actions the analytics recorder listens to. */
public final class AnalyticsActions {
    public static final String ACTION_FLUSH = "analytics.action.FLUSH";
    public static final String ACTION_SECONDARY = "analytics.action.SECONDARY";
    /**
     * The suppression covers only the deprecated platform constant.
     */
    @SuppressWarnings("deprecation")
    public static final String ACTION_CONNECTIVITY = ConnectivityManager.CONNECTIVITY_ACTION;
}
