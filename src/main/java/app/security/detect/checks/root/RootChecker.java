/*
 * Reports root from the build tags or from an su file in any of a fixed list of directories.
 */
package app.security.detect.checks.root;

import android.content.Context;
import android.os.Build;

import java.io.File;

/** Root: a test-keys build, or an su binary on the usual paths. */
public class RootChecker {
    static final String[] SU_DIRS = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};

    public boolean isDeviceRooted(Context context) {
        // A null TAGS skips the tag test instead of throwing.
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return true;
        for (String dir : SU_DIRS) {
            // The first su file found ends the search, and only the file's existence is checked.
            if (new File(dir, "su").exists()) return true;
        }
        return false;
    }
}
