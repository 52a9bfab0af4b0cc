/*
 * Wraps the CacheRecord produced by a completed bind, as is.
 */
package app.cache.data;

/** The account a WeChat code was bound to. */
public class BoundAccount {
    public final CacheRecord record;

    public BoundAccount(CacheRecord record) {
        this.record = record;
    }
}
