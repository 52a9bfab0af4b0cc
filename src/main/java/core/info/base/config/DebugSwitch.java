/*
 * One process-wide volatile flag; isEnabled reads it for any context, so every thread sees the
 * latest write.
 */
package core.info.base.config;

import android.content.Context;

/** The developer switch that marks recorded events as test events. */
public final class DebugSwitch {
    public static volatile boolean enabled;

    public static boolean isEnabled(Context context) {
        return enabled;
    }
}
