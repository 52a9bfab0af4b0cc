/*
 * Always returns a new, empty LinkedHashMap, so a caller that adds to it does not affect later
 * calls.
 */
package app.cache.table;

import java.util.LinkedHashMap;
import java.util.Map;

/** The table of ad slot ids (position -> slot) that App hands to PasteManager as its ad ids. */
public final class ReplacementTable {
    private ReplacementTable() {
    }

    public static Map<String, String> getEntries() {
        return new LinkedHashMap<>();
    }
}
