/*
 * Picks one of four app directories from two flags and the external storage state, and returns its
 * path as a string. StorageState decides between external and internal storage, cache picks the
 * cache directory over the files directory, and absolute picks getAbsolutePath over getPath.
 */
package app.cache.storage;

import android.content.Context;
import android.os.Environment;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.autostart.util.Strings;

/**
 * Resolves a cache or downloads directory path, using external storage when it
 * is available and falling back to internal storage otherwise.
 */
public final class CacheDirs {

    /**
     * Shared entry point; callers use CacheDirs.INSTANCE.get rather than creating a Companion.
     */
    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final String get(Context context, boolean absolute, boolean cache) {
            Intrinsics.checkNotNullParameter(context, Strings.decode(""));
            File dir;
            String path;
            String message;
            if (StorageState.INSTANCE.isExternalStorageAvailable()) {
                if (cache) {
                    dir = context.getExternalCacheDir();
                } else {
                    // With cache false, the Downloads subdirectory of the app's external files
                    // area is used.
                    dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                }
                // Either external lookup can yield null, and then the method returns an empty
                // string instead of throwing, so callers must treat an empty result as no
                // directory.
                if (dir == null) {
                    return "";
                }
                if (!absolute) {
                    path = dir.getPath();
                    message = Strings.decode("");
                } else {
                    path = dir.getAbsolutePath();
                    message = Strings.decode("");
                }
            } else {
                // For example, with external storage unavailable, cache false and absolute true,
                // the result is getFilesDir().getAbsolutePath().
                String dirMessage;
                if (cache) {
                    dir = context.getCacheDir();
                    dirMessage = "";
                } else {
                    dir = context.getFilesDir();
                    dirMessage = "";
                }
                // The internal directories get a null check instead, so a null here throws rather
                // than returning empty.
                Intrinsics.checkNotNullExpressionValue(dir, Strings.decode(dirMessage));
                if (!absolute) {
                    path = dir.getPath();
                    message = Strings.decode("");
                } else {
                    path = dir.getAbsolutePath();
                    message = Strings.decode("");
                }
            }
            Intrinsics.checkNotNullExpressionValue(path, message);
            return path;
        }
    }
}
