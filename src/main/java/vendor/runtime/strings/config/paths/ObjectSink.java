/*
 * Accepts a string and does nothing with it, because the method body is empty.
 */
package vendor.runtime.strings.config.paths;

/** Takes a hidden string and drops it. */
public final class ObjectSink {
    public static void discardFirst(String s) {
    }
}
