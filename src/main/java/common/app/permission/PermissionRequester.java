/*
 * Runs one permission round trip through PermissionActivity3 with static state. request stores the
 * callback and resets granted; the activity then calls onPermissionGranted on success.
 * onRequestFinished delivers the answer once and clears the callback. A second request before the
 * first finishes replaces the pending callback. The last request time lives in MmkvStore under a
 * fixed key.
 */
package common.app.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.result.PermissionActivity3;
import app.storage2.MmkvStore;

/** Asks for PermissionActivity3's permission on a caller's behalf, keeps when it last asked and hands the answer back. */
public final class PermissionRequester {
    public interface Callback {
        void onResult(boolean granted);
    }

    private static final String REQUEST_TIME_KEY = "permission_request_time";
    private static Callback callback;
    private static boolean granted;

    public static void request(Context context, Callback resultCallback) {
        callback = resultCallback;
        granted = false;
        Intent intent = new Intent(context, PermissionActivity3.class);
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void saveRequestTime(long time) {
        MmkvStore.instance.putLong(REQUEST_TIME_KEY, time);
    }

    public static long getRequestTime() {
        // 0 means no request time was ever saved.
        return MmkvStore.instance.getLong(REQUEST_TIME_KEY, 0L);
    }

    public static void onPermissionGranted(Activity activity) {
        granted = true;
    }

    public static void onRequestFinished() {
        // Clearing the field before calling out makes a repeated finish a no-op and lets the
        // callback start a new request without having it wiped.
        Callback resultCallback = callback;
        callback = null;
        if (resultCallback != null) {
            resultCallback.onResult(granted);
        }
    }
}
