/*
 * Metadata for one cached item, built either from separate values or from a CacheEntryInfo, with
 * the two note-like fields changed to LF line endings on the way in. Only timestamp can change
 * after construction, and clone and copy both return a field-by-field copy.
 */
package app.cache.plugin;

import app.cloud.config.CacheEntryInfo;

public class CacheEntry implements Cloneable {
    public final String key, filePath, name, mimeType, url, description, normalizedDescription, title,
            author, category, normalizedNote, source, tag, language, extension, checksum;
    public long timestamp;
    final public int version, priority, flags;

    public CacheEntry(String key, String filePath, int version, String name, int priority, String mimeType, String url, String description,
                      String note, String title, String author, String category, String customValue,
                      String source, String tag, String language, String extension, String checksum,
                      int flags, long timestamp) {
        this.key = key;
        this.filePath = filePath;
        this.version = version;
        this.name = name;
        this.priority = priority;
        this.mimeType = mimeType;
        this.url = url;
        this.description = description;
        // The note argument lands in normalizedDescription and customValue in normalizedNote;
        // CacheWriter rebuilds an entry by passing those fields back in the same slots, and
        // normalizing twice changes nothing.
        this.normalizedDescription = normalizeNewlines(note);
        this.title = title;
        this.author = author;
        this.category = category;
        this.normalizedNote = normalizeNewlines(customValue);
        this.source = source;
        this.tag = tag;
        this.language = language;
        this.extension = extension;
        this.checksum = checksum;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    public CacheEntry(final CacheEntryInfo wrapper) {
        this.key = wrapper.getKey();
        this.version = wrapper.getVersion();
        this.name = wrapper.getName();
        this.priority = wrapper.getPriority();
        this.mimeType = wrapper.getMimeType();
        this.url = wrapper.getUrl();
        this.description = wrapper.getDescription();
        this.normalizedDescription = normalizeNewlines(wrapper.getNote());
        this.filePath = wrapper.getFilePath();
        this.title = wrapper.getTitle();
        this.author = wrapper.getAuthor();
        this.category = wrapper.getCategory();
        this.normalizedNote = normalizeNewlines(wrapper.getCustomValue());
        this.source = wrapper.getSource();
        this.tag = wrapper.getTag();
        this.language = wrapper.getLanguage();
        this.extension = wrapper.getExtension();
        this.checksum = wrapper.getChecksum();
        this.flags = wrapper.getFlags();
        // Unlike the other constructor, the timestamp is the time of construction, not a value
        // taken from the source.
        this.timestamp = System.currentTimeMillis();
    }

    /**
     * Changes only CRLF pairs: "a\r\nb" becomes "a\nb", a lone "\r" stays, and null is returned as
     * null.
     */
    public static String normalizeNewlines(String value) {
        if (value == null) return null;
        if (value.contains("\r\n")) {
            return value.replaceAll("\r\n", "\n");
        } else {
            return value;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    @Override
    public String toString() {
        return "";
    }

    public CacheEntry copy() throws CloneNotSupportedException {
        // Object.clone copies field values, so both entries share the same String references; it
        // cannot throw here because the class is Cloneable.
        return (CacheEntry)super.clone();
    }
}
