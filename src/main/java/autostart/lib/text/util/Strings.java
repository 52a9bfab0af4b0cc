package autostart.lib.text.util;

/** A decoder of hidden strings: returns its argument unchanged. */
public final class Strings {
    public static String decode(String s) {
        return s;
    }
}
