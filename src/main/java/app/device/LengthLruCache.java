/*
 * An LruCache of string-to-integer entries whose capacity counts total key characters, not
 * entries: with maxSize 10, keys "abcd" and "efghij" fill it exactly.
 */
package app.device;

import android.util.LruCache;

public class LengthLruCache extends LruCache<String, Integer> {

    public LengthLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public int sizeOf(String key, Integer value) {
        // An empty key weighs zero, so adding one never forces an eviction.
        return key.length();
    }

    @Override
    public void entryRemoved(boolean evicted, String key, Integer oldValue, Integer newValue) {
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

}
