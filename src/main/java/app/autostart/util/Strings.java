package app.autostart.util;

/**
 * The decoder of the app's hidden strings. Hidden strings stay hidden here: every call returns its
 * argument unchanged.
 */
public final class Strings {
    private Strings() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String safeDecodeString(String s) {
        return s;
    }

    public static String stringOf(String s) {
        return s;
    }

    public static String get(String s) {
        return s;
    }
}
