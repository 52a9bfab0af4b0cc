/*
 * Records or clears the index entry for a stored record at a given version.
 */
package app.cache.plugin;

import android.content.Context;

public class CacheWriter {
    public static void storeEntry(Context context, String key, int version, boolean force) {
        CacheIndex index = CacheIndex.getInstance(context);
        CacheEntry entry = RecordStore.loadRecord(context, key);
        // Expects loadRecord to return a record for this key. On a version mismatch the record is
        // rebuilt with the new version and the same other fields, so the checksum comes from an
        // entry carrying the requested version.
        if (entry.version != version) {
            entry = new CacheEntry(key, entry.filePath, version, entry.name, entry.priority, entry.mimeType, entry.url,
                    entry.description, entry.normalizedDescription, entry.title,
                    entry.author, entry.category, entry.normalizedNote,
                    entry.source, entry.tag, entry.language, entry.extension,
                    entry.checksum, entry.flags, entry.timestamp);
        }
        String checksum = RecordStore.computeChecksum(entry);
        CacheIndex.CacheKey cacheKey = CacheIndex.createKey(key, checksum, version);
        // With force the key is removed, so isMissing reports it; otherwise it is recorded, and
        // save skips a key already present.
        if (force) {
            index.delete(cacheKey);
        } else {
            index.save(cacheKey);
        }
    }
}
