package common.app.context;

import android.app.Application;
import android.content.Context;

/**
 * Smallest compiling form (main writes the AppContextHolder family; the start sets it).
 */
public final class AppContextHolder {
    public static Context context;

    public static Context getContext() {
        return context;
    }

    public static Application getApplication() {
        return (Application) context.getApplicationContext();
    }
}
