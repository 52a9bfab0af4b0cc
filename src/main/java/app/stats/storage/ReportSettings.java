/*
 * A process-wide switch, volatile so a change made on one thread is seen by others.
 */
package app.stats.storage;

/** Whether page views are reported. */
public final class ReportSettings {
    public static volatile boolean enabled = true;

    public static boolean isEnabled() {
        return enabled;
    }
}
