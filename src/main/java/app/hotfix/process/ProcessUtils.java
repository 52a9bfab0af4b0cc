/*
 * Treats the process as the main one when its name equals the package name, and also when the
 * platform reports no name at all.
 */
package app.hotfix.process;

import android.app.Application;
import android.content.Context;

public final class ProcessUtils {
    public static boolean isMainProcess(Context context) {
        String name = Application.getProcessName();
        return name == null || name.equals(context.getPackageName());
    }
}
