package app.device;

/**
 * Smallest compiling form (the device area owns it); a hidden-key decoder, so it decodes nothing.
 */
public final class NibbleCodec {
    public static String decode(byte[] bytes) {
        return decodeToString(bytes);
    }

    public static String decodeToString(byte[] bytes) {
        return "";
    }
}
