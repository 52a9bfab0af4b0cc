/*
 * Shared static state for the decibel meter's smoothing, starting with a shown level of 40.
 */
package Request2;

/** The decibel meter's smoothed level: the last shown value, its step and the value shown. */
public class AudioLevel {
    public static float baseline = 0f;
    public static float delta = 0f;
    public static float smoothed = 40f;
}
