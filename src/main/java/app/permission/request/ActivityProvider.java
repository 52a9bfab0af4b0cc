/*
 * Holds the activity class used to ask for permissions; it stays null until a host assigns it, and
 * the getter returns it as is.
 */
package app.permission.request;

import android.app.Activity;

/** The activity that asks for permissions in this process; set by the host that uses PermissionHelper. */
public final class ActivityProvider {
    public static Class<? extends Activity> requestActivityClass;

    public static Class<? extends Activity> getRequestActivityClass() {
        return requestActivityClass;
    }
}
