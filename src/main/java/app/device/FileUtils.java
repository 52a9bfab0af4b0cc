/*
 * Holds a file-event callback that can be set, and deletes a file tree depth-first.
 */
package app.device;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    /** Hears file events; every member has a default. */
    public interface Callback {
    }

    public static Callback callback;

    public static void setCallback(Callback c) {
        callback = c;
    }

    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        // Children go first because a directory that isn't empty can't be deleted; listFiles
        // returns null for a plain file, which ends the recursion.
        if (children != null) for (File child : children) deleteRecursively(child);
        if (file.exists() && !file.delete()) throw new IOException("can't delete " + file);
    }
}
