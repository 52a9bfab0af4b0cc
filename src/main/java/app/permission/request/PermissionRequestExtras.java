/*
 * Names two intent extra keys and holds one concurrent map from a request's time to the object
 * waiting for its result. All callers share that single map through the getter.
 */
package app.permission.request;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The request activity's extras and the targets waiting for its result, by request time. */
public final class PermissionRequestExtras {
    public static final String EXTRA_TIME = "time";
    public static final String EXTRA_PERMISSIONS = "permissions";
    private static final Map<Long, Object> pendingTargets = new ConcurrentHashMap<>();

    public static Map<Long, Object> getPendingTargets() {
        return pendingTargets;
    }
}
