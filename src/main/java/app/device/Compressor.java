/*
 * Wraps payloads in gzip and unwraps them, all in memory.
 */
package app.device;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** gzip of event payloads. */
public final class Compressor {
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(data);
        } catch (IOException e) {
            // An IOException gives null, so callers must check the result.
            return null;
        }
        // Read only after try-with-resources has closed the gzip stream, which writes its trailer;
        // reading before that gives an incomplete stream.
        return out.toByteArray();
    }

    /**
     * Input that isn't gzip throws IOException rather than returning null.
     */
    public static byte[] decompress(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }
}
