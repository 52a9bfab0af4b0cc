/*
 * True only for a non-null name that begins with the decoded prefix; null gives false.
 */
package app.crash.collector;

/** Names the memory-dump files that go into a crash report. */
public final class MemoryCollector {
    public static boolean isDefaultValue(String name) {
        return name != null && name.startsWith(app.autostart.util.Strings.decode(""));
    }
}
