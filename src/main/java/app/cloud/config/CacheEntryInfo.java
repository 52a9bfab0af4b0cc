/*
 * Exposes a cached download's description through read-only getters, with version, priority and
 * flags as ints and every other field as a string.
 */
package app.cloud.config;

/** A cached download's description, as the cloud config hands it on. */
public interface CacheEntryInfo {
    String getKey();
    int getVersion();
    String getName();
    int getPriority();
    String getMimeType();
    String getUrl();
    String getDescription();
    String getNote();
    String getFilePath();
    String getTitle();
    String getAuthor();
    String getCategory();
    String getCustomValue();
    String getSource();
    String getTag();
    String getLanguage();
    String getExtension();
    String getChecksum();
    int getFlags();
}
