package app.base.feature.core.common.util;

/** Whether the splash's daily permission prompt is limited to once a day. */
public final class AppUtils {
    private AppUtils() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
