/*
 * Thin wrappers that ask RolloutChecker or AccessChecker with a fixed level. Several make the same
 * call and differ only in name.
 */
package app.core.info.storage;

import android.content.Context;

import sdk.env.core.AppContextHolder;
import app.platform.info.util.AccessChecker;
import app.platform.info.util.RolloutChecker;

public class RolloutChecks {

    public static boolean checkDefaultAccess() {
        // Passes 10, where every other check passes 1.
        return RolloutChecker.isInRollout(AppContextHolder.getContext(), 10);
    }

    public static boolean checkAccess(Context c) {
        return AccessChecker.hasAccess(c, 1);
    }

    public static boolean isAllowed() {
        // When the override is on, this returns true at once, and the rollout is never consulted.
        if (AppContextHolder.isOverrideEnabled()) return true;
        return RolloutChecker.isInRollout(AppContextHolder.getContext(), 1);
    }

    public static boolean checkAccessFor(Context context) {
        return AccessChecker.hasAccess(context, 1);
    }

    /**
     * Makes the same call as checkAccess and checkAccessFor, so all three give the same answer for
     * the same context.
     */
    public static boolean checkAccessAlt(Context context) {
        return AccessChecker.hasAccess(context, 1);
    }

    public static boolean checkAccessBasic(Context context) {
        return RolloutChecker.isInRollout(context, 1);
    }

    public static boolean checkAccessCompat(Context context) {
        return RolloutChecker.isInRollout(context, 1);

    }
}
