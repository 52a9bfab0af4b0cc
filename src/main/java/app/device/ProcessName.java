/*
 * Returns the name of the current process, or an empty string when the platform reports no name.
 */
package app.device;

import android.app.Application;

public final class ProcessName {
    public static String getProcessName() {
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
