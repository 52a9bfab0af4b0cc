package common.app.context;

import android.app.Application;
import android.content.Context;

/**
 * The app's context under this name: the one holder, sdk.env.core.AppContextHolder.
 */
public final class AppContextHolder {
    public static Context getContext() {
        return sdk.env.core.AppContextHolder.getContext();
    }

    public static Application getApplication() {
        return sdk.env.core.AppContextHolder.getApplication();
    }
}
