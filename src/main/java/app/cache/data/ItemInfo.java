package app.cache.data;

/** The account a WeChat code was bound to. */
public class ItemInfo {
    public final CacheRecord record;

    public ItemInfo(CacheRecord record) {
        this.record = record;
    }
}
