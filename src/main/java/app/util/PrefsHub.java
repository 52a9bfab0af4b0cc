/*
 * Single static slot for a FileResolver that maps a context and a key to a settings file.
 */
package app.util;

import android.content.Context;

import java.io.File;

/** Where settings files are kept: the resolver the cloud-config runtime registers. */
public final class PrefsHub {
    public interface FileResolver {
        File resolve(Context context, String key);
    }

    /**
     * Null until register runs, and each register call replaces the previous resolver.
     */
    public static FileResolver resolver;

    public static void register(FileResolver r) {
        resolver = r;
    }
}
