package app.ads;

/**
 * What an ad provider makes for a native ad.
 */
public interface EventTracker {
}
