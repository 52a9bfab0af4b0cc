package app.feature.bridge;

/** A named event of the feature screens; nothing is recorded for it. */
public final class EventTracker {
    public static void logEvent(String name) {
    }
}
