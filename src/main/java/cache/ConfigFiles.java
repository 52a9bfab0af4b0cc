/*
 * Resolves a key to a file of that name in the app's private files directory.
 */
package cache;

import android.content.Context;

import java.io.File;

public final class ConfigFiles {
    public static File getFile(Context context, String key) {
        return new File(context.getFilesDir(), key);
    }
}
