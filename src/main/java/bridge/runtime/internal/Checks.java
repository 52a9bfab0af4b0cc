/*
 * Throws NullPointerException, with the name as its message, when value is null.
 */
package bridge.runtime.internal;

/**
 * A null check.
 */
public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
