package soundmeter.app.context;

import android.content.Context;

/** The application context (smallest form; the start sets it). */
public final class AppContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }
}
