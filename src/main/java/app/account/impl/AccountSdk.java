/*
 * Static configuration holder for the account part: one shared Settings instance and two optional
 * listener slots. isEnabled and isRecordSaved always answer true.
 */
package app.account.impl;

import android.content.Context;
import android.os.Bundle;

/** The account part's settings: its server, whether a signed-in record is kept, and its optional listeners. */
public final class AccountSdk {
    public interface ErrorListener {
        void onError(Context context, int code, String message);
    }

    public interface EventTracker {
        void track(int eventId, Bundle data);
    }

    public static final class Settings {
        /** Whether a signed-in record is saved. */
        public boolean isRecordSaved() {
            return true;
        }

        /** The account server's URL: a setting (LocalServer sets it). */
        public String getServerUrl() {
            // No default is given, so this returns null when the property is unset.
            return System.getProperty("server/account");
        }

        public String getHost() {
            return "";
        }
    }

    private static final Settings settings = new Settings();
    /**
     * Public and left unset here, so callers of the getters must handle null.
     */
    public static ErrorListener errorListener;
    public static EventTracker eventTracker;

    public static Settings getSettings() {
        return settings;
    }

    public static ErrorListener getErrorListener() {
        return errorListener;
    }

    public static EventTracker getEventTracker() {
        return eventTracker;
    }

    public static boolean isEnabled() {
        return true;
    }
}
