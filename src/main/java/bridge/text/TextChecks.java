/*
 * Null short-circuits before toString, so callers need no separate null check; trim also drops
 * control characters below a space.
 */
package bridge.text;

/**
 * Blank text: null, empty or white space only.
 */
public final class TextChecks {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.toString().trim().isEmpty();
    }
}
