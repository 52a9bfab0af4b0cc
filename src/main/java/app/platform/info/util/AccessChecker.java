/*
 * Passes the context and percent unchanged to RolloutBucket.isInRollout and returns its answer.
 */
package app.platform.info.util;

import android.content.Context;

public final class AccessChecker {
    public static boolean hasAccess(Context context, int percent) {
        return app.device.RolloutBucket.isInRollout(context, percent);
    }
}
