/*
 * Reads the token, public key and secret directly from a CacheRecord; a null record throws
 * NullPointerException.
 */
package app.identity.util;

import app.cache.data.CacheRecord;

/** The signing values of a signed-in record. */
public final class SigningKeys {
    public static String token(CacheRecord record) {
        return record.token;
    }

    public static String publicKey(CacheRecord record) {
        return record.publicKey;
    }

    public static String secret(CacheRecord record) {
        return record.secret;
    }
}
