package app.sdk.config;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

/**
 * After consent: when the app comes back to the foreground, its splash-ad host is shown first.
 */
public final class SdkInitializer {
    private static boolean started;

    public static void start(Application app, Class<?> host) {
        if (started) return;
        started = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private int visible;
            private boolean wasHidden;

            public void onActivityStarted(Activity activity) {
                if (visible++ == 0 && wasHidden && activity.getClass() != host) {
                    activity.startActivity(new Intent(activity, host));
                }
            }

            public void onActivityStopped(Activity activity) {
                if (--visible == 0) wasHidden = true;
            }

            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
