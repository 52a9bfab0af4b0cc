/*
 * Shows a toast whose text comes from a string resource, with the duration the caller passes.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/** Toast of a string resource. */
public final class ToastResUtils {
    public static void showToastRes(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }
}
