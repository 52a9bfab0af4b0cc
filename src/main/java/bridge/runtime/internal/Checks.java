package bridge.runtime.internal;

/**
 * Smallest compiling form (the analytics area owns its callers): a null check.
 */
public final class Checks {
    public static void checkNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException(name);
    }
}
