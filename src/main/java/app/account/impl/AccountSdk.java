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

    public static final class Converter {
        /** Whether a signed-in record is saved. */
        public boolean getErrorListener() {
            return true;
        }

        /** The account server's URL: a setting (LocalServer sets it). */
        public String getConfigOrCreate() {
            return System.getProperty("server/account");
        }

        public String getHost() {
            return "";
        }
    }

    private static final Converter converter = new Converter();
    public static ErrorListener errorListener;
    public static EventTracker eventTracker;

    public static Converter getConverter() {
        return converter;
    }

    public static ErrorListener getErrorListener() {
        return errorListener;
    }

    public static EventTracker getResultParser() {
        return eventTracker;
    }

    public static boolean isEnabled() {
        return true;
    }
}
