/*
 * Joins manufacturer, model and hardware with spaces; description stays null until collect runs,
 * and the context is unused.
 */
package app.device;

import android.content.Context;
import android.os.Build;

/** The device's hardware, read once. */
public final class HardwareInfo {
    public static String description;

    public static void collect(Context context) {
        description = Build.MANUFACTURER + " " + Build.MODEL + " " + Build.HARDWARE;
    }
}
