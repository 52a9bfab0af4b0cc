package analytics.events;

/**
 * Smallest compiling form (the analytics area writes event logging).
 */
public final class EventBundles {
    public static void logEvent(String name) {
    }

    public static void logDetailedEvent(String name, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, int mask, Object marker) {
    }
}
