/*
 * Forwards to Context.getSystemService, which returns null for an unknown name.
 */
package app.device;

import android.content.Context;

public final class AppComponents {
    public static Object getService(Context context, String name) {
        return context.getSystemService(name);
    }
}
