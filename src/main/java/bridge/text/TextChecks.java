package bridge.text;

/**
 * Smallest compiling form (the analytics area owns its callers): blank text.
 */
public final class TextChecks {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
