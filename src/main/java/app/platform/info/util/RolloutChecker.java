/*
 * Hands the context and percent unchanged to RolloutBucket.isInRollout, as AccessChecker does.
 */
package app.platform.info.util;

import android.content.Context;

public final class RolloutChecker {
    public static boolean isInRollout(Context context, int percent) {
        return app.device.RolloutBucket.isInRollout(context, percent);
    }
}
