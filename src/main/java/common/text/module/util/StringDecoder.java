/*
 * Offers a shared stateless instance and a static decode so call sites keep one shape; null comes
 * back as null.
 */
package common.text.module.util;

/** A decoder of hidden strings: returns its argument unchanged. */
public final class StringDecoder {
    private static final StringDecoder INSTANCE = new StringDecoder();

    public static StringDecoder getInstance() {
        return INSTANCE;
    }

    public static String decode(String s) {
        return s;
    }
}
