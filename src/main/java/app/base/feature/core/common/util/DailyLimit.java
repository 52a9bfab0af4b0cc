/*
 * Answers a fixed true from isEnabled; the private constructor blocks instances.
 */
package app.base.feature.core.common.util;

/** Whether the splash's daily permission prompt is limited to once a day. */
public final class DailyLimit {
    private DailyLimit() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
