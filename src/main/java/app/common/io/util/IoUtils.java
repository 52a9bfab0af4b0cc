/*
 * Delegates closeQuietly to hera.util.FileUtils, so callers do not import that package.
 */
package app.common.io.util;

import java.io.Closeable;

public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        hera.util.FileUtils.closeQuietly(closeable);
    }
}
