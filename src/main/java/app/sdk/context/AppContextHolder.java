package app.sdk.context;

import android.content.Context;

/**
 * Smallest compiling form (main writes the AppContextHolder family).
 */
public final class AppContextHolder {
    public static Context context;

    public static void init() {
    }

    public static Context getContext() {
        return context;
    }

    public static String getAppName() {
        return context == null ? "" : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
