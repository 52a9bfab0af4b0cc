/*
 * Plain mutable holder of six integer media properties, all defaulting to zero.
 */
package app.analytics3;

public class MediaInfo {
    public int width;
    public int height;
    public int sampleRate;
    public int bitrate;
    public int duration;
    public int frameCount;
}
