package app.storage.cache;

import android.content.Context;

/** Smallest form for the install-id store: the app's context from sdk.env.core.AppContextHolder (main writes the family). */
public final class AppContextHolder {
    private static volatile boolean initialized;

    public static boolean isInitialized() {
        return sdk.env.core.AppContextHolder.isInitialized();
    }

    public static Context getContext() {
        return sdk.env.core.AppContextHolder.getContext();
    }

    /** Whether this start follows a reset of the store (it has not been initialized yet). */
    public static boolean isSessionReset() {
        return !initialized;
    }

    public static long getSessionSeed() {
        return sdk.env.core.AppContextHolder.getStartTime();
    }

    public static void initialize() {
        initialized = true;
    }
}
