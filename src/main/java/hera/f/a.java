package hera.f;

import java.io.Closeable;

public final class a {
    public static void closeQuietly(Closeable closeable) {
        hera.util.FileUtils.closeQuietly(closeable);
    }
}
