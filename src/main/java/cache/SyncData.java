/*
 * A serializable key and value pair with both fields public and mutable.
 */
package cache;

import java.io.Serializable;

public final class SyncData {
    public static class Entry implements Serializable {
        public String key, value;
    }
}
