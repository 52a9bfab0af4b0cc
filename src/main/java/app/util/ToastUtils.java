/*
 * Shows toasts from plain text, short by default.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

/** Short toasts. */
public final class ToastUtils {
    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** The call form with Kotlin's default-argument mask. */
    public static void showToast(Context context, String text, int duration, int mask, Object marker) {
        // Bit 4 of mask means duration was omitted. So mask 4 gives a short toast, while mask 0
        // uses duration. marker is ignored.
        Toast.makeText(context, text, (mask & 4) != 0 ? Toast.LENGTH_SHORT : duration).show();
    }
}
