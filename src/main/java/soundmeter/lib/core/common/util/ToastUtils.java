/*
 * Builds and shows a Toast at once; call it on a thread with a Looper, normally the main one.
 */
package soundmeter.lib.core.common.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {
    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }
}
