package app.feature.bridge;

/** Smallest compiling form (the analytics area writes event logging). */
public final class EventTracker {
    public static void logEvent(String name) {
    }
}
