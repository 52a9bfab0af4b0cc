/*
 * Forwards context, process, channel, debug-mode, start-time and app-id queries as static calls to
 * sdk.env.core.AppContextHolder, so code in this package reads that holder's state without holding
 * a reference to it. The sync flag is fixed here instead of being delegated. register keeps a
 * single object in a static field, and each call replaces the one stored before.
 */
package app.core.prefetch;

import android.content.Context;
import android.os.Bundle;

/** The cloud-config runtime's view of the app: its context and settings, read from sdk.env.core.AppContextHolder. */
public final class AppContextHolder {
    public interface Callback {
        void onResult(String key);
    }

    private static Object linker;

    public static Context getContext() {
        return sdk.env.core.AppContextHolder.getContext();
    }

    public static boolean isMainProcess() {
        return sdk.env.core.AppContextHolder.isMainProcess();
    }

    public static String getChannel() {
        return sdk.env.core.AppContextHolder.getChannel();
    }

    public static boolean isDebugMode() {
        return sdk.env.core.AppContextHolder.isDebugMode();
    }

    public static long getStartTime() {
        return sdk.env.core.AppContextHolder.getStartTime();
    }

    /**
     * Returns the app id that the sdk holder reports, under this accessor's name.
     */
    public static String getSecret() {
        return sdk.env.core.AppContextHolder.getAppId();
    }

    /**
     * Reports sync as off on every call, and no setting is consulted.
     */
    public static boolean isSyncEnabled() {
        return false;
    }

    public static void register(Object deviceLinker) {
        linker = deviceLinker;
    }

    public static void sendEvent(String name, int eventId, Bundle data) {
    }
}
