/*
 * Registers one lifecycle callback that tracks the app's started activities. When the app returns
 * from the background, the callback opens the host activity over whatever activity is starting.
 */
package app.sdk.config;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashSet;
import java.util.Set;

/**
 * After consent: when the app comes back to the foreground, its splash-ad host is shown first.
 */
public final class SdkInitializer {
    private static boolean started;

    public static void start(Application app, Class<?> host) {
        // Only the first call registers, and later calls do nothing, even with another host.
        if (started) return;
        started = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Holds the activities between onStart and onStop; an empty set means nothing of the
            // app is visible.
            private final Set<Activity> visible = new HashSet<>();
            private boolean wasHidden;

            public void onActivityStarted(Activity activity) {
                // For example, Home stops the last activity and sets wasHidden, so on return the
                // first start launches host. A cold start, or a start of host itself, launches
                // nothing.
                if (visible.isEmpty() && wasHidden && activity.getClass() != host) {
                    activity.startActivity(new Intent(activity, host));
                }
                wasHidden = false;
                visible.add(activity);
            }

            public void onActivityStopped(Activity activity) {
                visible.remove(activity);
                // A stop caused by rotation or another configuration change does not count as
                // leaving the app.
                if (visible.isEmpty() && !activity.isChangingConfigurations()) wasHidden = true;
            }

            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityResumed(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
    }
}
