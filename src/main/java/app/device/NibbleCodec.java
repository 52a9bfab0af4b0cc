/*
 * Turns bytes into a UTF-8 string; bad byte sequences become replacement characters, and a null
 * array throws.
 */
package app.device;

import java.nio.charset.StandardCharsets;

/** A decoder of hidden strings: returns its argument unchanged, as text. */
public final class NibbleCodec {
    public static String decode(byte[] bytes) {
        return decodeToString(bytes);
    }

    public static String decodeToString(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
