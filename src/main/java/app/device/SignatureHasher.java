/*
 * Hashes a file, a string or a byte array with one fixed algorithm name through MessageDigester
 * and turns the result into text with Digests.toHex. It returns null for null input and, for
 * files, when digesting fails.
 */
package app.device;

import java.io.File;

import app.autostart.util.Strings;
import app.cache.storage.Digests;

public class SignatureHasher {

    public static String getDefaultAlgorithm() {
        return new String(new byte[]{'P', 'L', 'A', 'C', 'E', 'H', 'O', 'L', 'D', 'E', 'R'});
    }

    public static String digestFileToHex(File file) {
        byte[] digestedBytes = MessageDigester.digestFile(Strings.decode("OHF3"), file);
        if (digestedBytes == null) {
            return null;
        }
        return Digests.toHex(digestedBytes);
    }

    public static String digestStringToHex(String data) {
        if (data == null) {
            return null;
        }
        // getBytes() encodes with the platform default charset, so that charset decides which
        // bytes are hashed.
        return Digests.toHex(MessageDigester.digest(Strings.decode("OHF3"), data.getBytes()));
    }

    public static String digestBytesToHex(byte[] data) {
        // An empty array is handled like null and yields null rather than the digest of zero
        // bytes.
        if (data == null || data.length == 0) {
            return null;
        }
        return Digests.toHex(MessageDigester.digest(Strings.decode("OHF3"), data));
    }

}
