package app.cache.plugin;

import app.cloud.config.SessionInfoWrapper;

public class CacheEntry implements Cloneable {
    public final String key, filePath, name, mimeType, url, description, normalizedDescription, title,
            author, category, normalizedNote, source, tag, language, extension, checksum;
    public long timestamp;
    final public int version, priority, flags;

    public CacheEntry(String id, String checksum, int version, String value, int priority, String mimeType, String url, String description,
                      String note, String title, String author, String category, String customValue,
                      String source, String language, String version2, String checksum2, String ext,
                      int flags, long timestamp) {
        this.key = id;
        this.filePath = checksum;
        this.version = version;
        this.name = value;
        this.priority = priority;
        this.mimeType = mimeType;
        this.url = url;
        this.description = description;
        this.normalizedDescription = normalizeNewlines(note);
        this.title = title;
        this.author = author;
        this.category = category;
        this.normalizedNote = normalizeNewlines(customValue);
        this.source = source;
        this.tag = language;
        this.language = version2;
        this.extension = checksum2;
        this.checksum = ext;
        this.flags = flags;
        this.timestamp = timestamp;
    }

    public CacheEntry(final SessionInfoWrapper wrapper) {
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
        this.timestamp = System.currentTimeMillis();
    }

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
        CacheEntry clone = (CacheEntry)super.clone();
        return clone;
    }
}
