/*
 * Computes message digests with java.security.MessageDigest for a file, a stream or a byte array,
 * using the algorithm the caller names. digestFile opens the file and passes the stream to
 * digestStream, which reads it in 1024-byte chunks. Each method turns a failure, such as an
 * unknown algorithm or an I/O error, into a null result instead of an exception.
 */
package app.device;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import app.autostart.util.Strings;

public class MessageDigester {

    static {
        Strings.decode("");
        Strings.decode("");
    }

    public static byte[] digestFile(String algorithm, File file) {
        FileInputStream fileInputStream = null;
        byte[] digestedData;
        try {
            fileInputStream = new FileInputStream(file);
            digestedData = digestStream(algorithm, fileInputStream);
        } catch (Exception ex) {
            return null;
        } finally {
            // The stream is closed whether or not digesting succeeded, and an error while closing
            // is ignored so it cannot replace the computed digest.
            try {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            } catch (Exception ignored) {
            }
        }
        return digestedData;
    }

    /**
     * The stream is not closed here, so the caller keeps ownership of it, as digestFile does.
     */
    public static byte[] digestStream(String algorithm, InputStream stream) {
        byte[] buffer = new byte[1024];
        try {
            int bytesRead;
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            // read returns -1 only at end of stream, so a zero-byte read just loops again, and
            // only positive counts reach the digest.
            do {
                bytesRead = stream.read(buffer);
                if (bytesRead > 0) {
                    digest.update(buffer, 0, bytesRead);
                }
            } while (bytesRead != -1);
            return digest.digest();
        } catch (Exception ex) {
            return null;
        }
    }

    public static byte[] digest(String algorithm, byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance(algorithm);
            digest.update(data);
            return digest.digest();
        } catch (Exception ex) {
            return null;
        }
    }

}
