/*
 * Reads a whole file under getFilesDir into a ByteBuffer.
 */
package app.util.file;

import android.content.Context;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

public final class FileUtils {
    /** The contents of a file in the app's files folder, or null when there is none. */
    public static ByteBuffer readFile(Context context, String name) {
        try {
            File f = new File(context.getFilesDir(), name);
            // Directories count as no file. Read errors also give null, so a null result does not
            // tell the caller which case happened.
            return f.isFile() ? ByteBuffer.wrap(Files.readAllBytes(f.toPath())) : null;
        } catch (Exception e) {
            return null;
        }
    }
}
