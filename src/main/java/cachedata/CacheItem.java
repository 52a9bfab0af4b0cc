/*
 * A mutable time to live and timestamp under a fixed key; ItemStore saves all three as JSON.
 */
package cachedata;

/** A keyed config item: its time to live in minutes, and when it was fetched. */
public final class CacheItem {
    public final String key;
    public int ttl;
    public long timestamp;

    public CacheItem(String key) {
        this.key = key;
    }
}
