/*
 * Creates an empty file under java.io.tmpdir, first deleting any existing file of that name.
 */
package Request2;

import java.io.File;
import java.io.IOException;

public class FileUtils {
    /** A fresh file of that name in the temp directory (the app's cache directory on Android). */
    public static File createTempFile(String name) {
        File file = new File(System.getProperty("java.io.tmpdir"), name);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
