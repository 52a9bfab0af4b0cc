package app.permission.request;

import android.app.Activity;

/** The activity that asks for permissions in this process; set by the host that uses PermissionHelper. */
public final class ActivityProvider {
    public static Class<? extends Activity> serviceClass;

    public static Class<? extends Activity> getServiceClass() {
        return serviceClass;
    }
}
