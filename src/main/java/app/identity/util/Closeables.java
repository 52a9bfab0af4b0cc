/*
 * Closes a possibly null Closeable and swallows any exception the close throws.
 */
package app.identity.util;

import java.io.Closeable;

public final class Closeables {
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (Exception ignored) {
        }
    }
}
