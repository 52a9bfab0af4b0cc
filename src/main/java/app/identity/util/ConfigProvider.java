package app.identity.util;

import app.cache.data.CacheRecord;

/** The signing values of a signed-in record. */
public final class ConfigProvider {
    public static String remoteProvider(CacheRecord record) {
        return record.title;
    }

    public static String autoNotify(CacheRecord record) {
        return record.publicKey;
    }

    public static String packageName(CacheRecord record) {
        return record.secret;
    }
}
