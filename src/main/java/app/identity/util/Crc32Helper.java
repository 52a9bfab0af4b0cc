/*
 * Returns the CRC32 of a byte array, which is never negative, or -1 if computing it throws, such
 * as for null input.
 */
package app.identity.util;

import java.util.zip.CRC32;

public class Crc32Helper {
    public static long crc32(byte[] data) {
        try {
            CRC32 crc32 = new CRC32();
            crc32.update(data);
            return crc32.getValue();
        } catch (Exception unused) {
            return -1;
        }
    }
}
