/*
 * Holds the channel set by init; it is null until init runs.
 */
package cache;

/** The channel the cloud config's events are sent under. */
public final class EventChannel {
    public static String channel;

    public static void init(String c) {
        channel = c;
    }
}
