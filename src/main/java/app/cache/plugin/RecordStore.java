/*
 * Reads cache entries stored as JSON arrays in the cache_records preferences file, and derives a
 * storage key and a CRC32 checksum for an entry.
 */
package app.cache.plugin;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.zip.CRC32;

/** The stored description of each cached download, by key. */
public final class RecordStore {
    static final String FILE = "cache_records";

    public static String buildKey(String key) {
        // Appends .id to the given key: buildKey of video gives video.id.
        return key + ".id";
    }

    public static String computeChecksum(CacheEntry entry) {
        CRC32 crc = new CRC32();
        // The four fields are joined with newlines before hashing, so text moved between adjacent
        // fields changes the checksum. getBytes uses the platform default charset.
        crc.update((entry.key + '\n' + entry.filePath + '\n' + entry.version + '\n' + entry.checksum).getBytes());
        // The checksum is lower-case hex with no leading zeros, so it can be shorter than eight
        // characters: 0x00ab12cd gives ab12cd.
        return Long.toHexString(crc.getValue());
    }

    /** The entry stored under key (its fields in constructor order), or null. */
    public static CacheEntry loadRecord(Context context, String key) {
        String json = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
        // A missing key gives null, and a string that is not a JSON array also gives null through
        // the catch.
        if (json == null) return null;
        try {
            JSONArray a = new JSONArray(json);
            // Array positions 0 to 18 map, in order, to the constructor arguments after key.
            // optString and optInt give empty text or 0 past the array's end, so a shorter array
            // still loads.
            return new CacheEntry(key, a.optString(0), a.optInt(1), a.optString(2), a.optInt(3), a.optString(4),
                    a.optString(5), a.optString(6), a.optString(7), a.optString(8), a.optString(9), a.optString(10),
                    a.optString(11), a.optString(12), a.optString(13), a.optString(14), a.optString(15),
                    a.optString(16), a.optInt(17), a.optLong(18));
        } catch (JSONException e) {
            return null;
        }
    }
}
