/*
 * Parses a filter mode from a byte buffer that holds its decimal text.
 */
package app.analytics.config;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** The event-filter config: its text is the mode number (0 all events, 1 the core ones, 2 none). */
public final class ConfigParser {
    private final int value;

    private ConfigParser(int value) {
        this.value = value;
    }

    public static ConfigParser parse(ByteBuffer buffer) {
        try {
            // Decoding consumes the buffer and surrounding whitespace is trimmed, so a space, 2
            // and a newline give 2. Numbers outside 0 to 2 are kept as they are.
            return new ConfigParser(Integer.parseInt(StandardCharsets.UTF_8.decode(buffer).toString().trim()));
        } catch (NumberFormatException e) {
            // Empty or non-numeric text falls back to 0, which means every event.
            return new ConfigParser(0);
        }
    }

    public int getValue() {
        return value;
    }
}
