/*
 * Computes a file's message digest as a lowercase hex string by reading the file in chunks and
 * turning the digest bytes into hex with toHex.
 */
package app.cache.storage;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

import app.autostart.util.Strings;

public class Digests {

    public static String fileDigest(File file) {
        String digestResult = null;
        FileInputStream input = null;
        try {
            // A null argument, a missing file or a directory yields null rather than a digest, as
            // does any exception below.
            if (file == null) return null;
            if (!file.exists() || !file.isFile()) return null;
            MessageDigest digest = MessageDigest.getInstance(Strings.decode("OHF3"));
            input = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int len;
            // read returns -1 at end of file, which ends the loop, and each chunk feeds only its
            // len bytes to the digest.
            while ((len = input.read(buffer)) > 0) {
                digest.update(buffer, 0, len);
            }
            input.close();
            digestResult = toHex(digest.digest());
        } catch (Exception e) {
            return null;
        } finally {
            try {
                if (input != null) {
                    input.close();
                }
            } catch (Exception e) {
                // Ignored.
            }
        }
        return digestResult;
    }

    public static String toHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i];
            // Java bytes are signed, so -128..-1 become 128..255; for example byte -1 becomes 255
            // and prints ff.
            if (v < 0) v += 256;
            // Values below 16 get a decoded prefix before their single hex digit; for example, 10
            // gives the prefix and then a.
            if (v < 16) sb.append(Strings.decode("RQ=="));
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }
}
