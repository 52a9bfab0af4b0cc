/*
 * Points to the patch folder under the app's files directory and reads the version written in its
 * "current" file. getCurrentVersion returns null when that file is missing or cannot be read. It
 * trims surrounding whitespace, so a file holding "12\n" gives "12".
 */
package app.hotfix.util;

import com.tencent.tinker.entry.ApplicationLike;

import java.io.File;

/** Where patches are kept: files/patch; the current version is named in its "current" file. */
public final class PatchPaths {
    public static File getPatchDirectory(ApplicationLike app) {
        return new File(app.getApplication().getFilesDir(), "patch");
    }

    public static String getCurrentVersion(ApplicationLike app) {
        try {
            File f = new File(getPatchDirectory(app), "current");
            return f.isFile() ? new String(java.nio.file.Files.readAllBytes(f.toPath())).trim() : null;
        } catch (Exception e) {
            return null;
        }
    }
}
