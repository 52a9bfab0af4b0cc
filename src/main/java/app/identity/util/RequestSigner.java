/*
 * Builds and checks signed request strings. signQuery XORs the CRC32 of the body with the CRC32 of
 * the secret and joins the result with a hex digest of the token. It RSA-encrypts that text with
 * the public key and URL-encodes it after the token. parseHeadersWithSign reads one header's
 * values as query strings, decrypts the signature and compares its embedded hash with the digest
 * of the token before exposing the numeric payload. Both header parsers replace the process-wide
 * default CookieHandler with a new, emptied CookieManager.
 */
package app.identity.util;

import android.content.Context;
import android.text.TextUtils;

import app.cache.data.CacheRecord;
import app.device.SignatureHasher;
import app.autostart.util.Strings;

import java.io.UnsupportedEncodingException;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;

import org.n.account.core.exception.AuthFailureError;

public class RequestSigner {
    public static final String KEY_SIGNATURE;
    public static final String KEY_TOKEN;
    public static final String KEY_PAYLOAD;
    public static final String KEY_COOKIE;

    static {
        Strings.decode("");
        KEY_TOKEN = Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        KEY_SIGNATURE = Strings.decode("");
        KEY_COOKIE = Strings.decode("");
        KEY_PAYLOAD = Strings.decode("");
    }

    /**
     * Returns a map holding only the URL-decoded cookie, or null when no header value carried one.
     * If several values carry a cookie, the last one wins.
     */
    public static Map<String, String> parseHeaders(Headers headers) {
        Map<String, String> map = new HashMap();
        if (headers != null) {
            List<String> values = headers.values(Strings.decode(""));
            if (values != null) {
                for (String value : values) {
                    if (!TextUtils.isEmpty(value)) {
                        String cookie = parseQuery(value).get(KEY_COOKIE);
                        if (!TextUtils.isEmpty(cookie)) {
                            map.put(KEY_COOKIE, cookie);
                        }
                    }
                }
            }
        }
        // Installs a fresh default cookie handler and clears its store
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        // An unsupported charset name makes this return null instead of the raw cookie.
        String encodedCookie = map.get(KEY_COOKIE);
        if (encodedCookie != null) {
            try {
                map.put(KEY_COOKIE, URLDecoder.decode(encodedCookie, Strings.decode("")));
                return map;
            } catch (UnsupportedEncodingException unused) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns null when nothing was found or when verification fails, even if a cookie was found.
     * If the token or signature is missing, it returns whatever subset was found. On success the
     * map holds the URL-decoded token, the payload and the cookie.
     */
    public static Map<String, String> parseHeadersWithSign(Headers headers, String publicKey) {
        Map<String, String> map = new HashMap();
        if (headers != null) {
            List<String> values = headers.values(Strings.decode(""));
            if (values != null) {
                for (String value : values) {
                    if (!TextUtils.isEmpty(value)) {
                        Map<String, String> parseQuery = parseQuery(value);
                        String token = parseQuery.get(KEY_TOKEN);
                        String signature = parseQuery.get(KEY_SIGNATURE);
                        String cookie = parseQuery.get(KEY_COOKIE);
                        if (!TextUtils.isEmpty(token)) {
                            map.put(KEY_TOKEN, token);
                        }
                        if (!TextUtils.isEmpty(signature)) {
                            map.put(KEY_SIGNATURE, signature);
                        }
                        if (!TextUtils.isEmpty(cookie)) {
                            map.put(KEY_COOKIE, cookie);
                        }
                    }
                }
            }
        }
        CookieManager cookieManager = new CookieManager();
        CookieHandler.setDefault(cookieManager);
        cookieManager.getCookieStore().removeAll();
        // These hold the raw, still URL-encoded header values; the map entries are overwritten
        // only after verification succeeds.
        String encodedSignature = map.get(KEY_SIGNATURE);
        String encodedToken = map.get(KEY_TOKEN);
        String encodedCookie = map.get(KEY_COOKIE);
        if (encodedCookie != null) {
            try {
                // If decoding fails, the cookie stays in the map in its encoded form.
                map.put(KEY_COOKIE, URLDecoder.decode(encodedCookie, Strings.decode("")));
            } catch (UnsupportedEncodingException unused) {
            }
        }
        if (map.get(KEY_TOKEN) == null || map.get(KEY_SIGNATURE) == null) {
            return map.size() == 0 ? null : map;
        }
        try {
            // The signature is URL-decoded here and then Base64-decoded inside rsaDecrypt, which
            // reverses the two encodings applied by signQuery.
            String rsaDecrypt = RsaCipher.rsaDecrypt(URLDecoder.decode(encodedSignature, Strings.decode("")), publicKey);
            if (rsaDecrypt == null) {
                return null;
            }
            String[] splitSignedValue = splitSignedValue(rsaDecrypt, encodedToken);
            if (splitSignedValue == null) {
                return null;
            }
            String payload = splitSignedValue[1];
            map.put(KEY_PAYLOAD, payload);
            String decodedToken = splitSignedValue[0];
            map.put(KEY_TOKEN, decodedToken);
            return map;
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    // Returns {token, payload} when the decrypted hash matches the decoded token and the payload is numeric
    public static String[] splitSignedValue(String decrypted, String encodedToken) {
        // Fields after the second are ignored. For example, a decrypted text split into hash h and
        // payload "42" returns {token, "42"} when h equals the hex digest of the URL-decoded
        // token. A payload of "4a" returns null.
        String[] split = decrypted.split(Strings.decode(""));
        if (split != null && split.length >= 2) {
            String hash = split[0];
            String payload = split[1];
            String decode;
            try {
                decode = URLDecoder.decode(encodedToken, Strings.decode(""));
            } catch (Exception unused) {
                return null;
            }
            if (TextUtils.isEmpty(decode)) {
                return null;
            }
            // The digest is taken over the URL-decoded token, matching signQuery, which digests
            // the raw token before URL-encoding it.
            if (hash.equals(SignatureHasher.digestStringToHex(decode)) && TextUtils.isDigitsOnly(payload)) {
                return new String[]{decode, payload};
            }
        }
        return null;
    }

    /**
     * Splits the text into pairs on one decoded separator and each pair on another. Pairs that do
     * not give exactly two parts are dropped, and a repeated key keeps its last value. Empty or
     * null input, or any exception, yields Collections.emptyMap(), which callers may read but not
     * modify.
     */
    public static Map<String, String> parseQuery(String query) {
        if (!TextUtils.isEmpty(query)) {
            try {
                String[] split = query.split(Strings.decode(""));
                HashMap hashMap = new HashMap();
                for (String pair : split) {
                    if (!TextUtils.isEmpty(pair)) {
                        String[] keyValue = pair.split(Strings.decode(""));
                        if (keyValue != null && keyValue.length == 2) {
                            hashMap.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
                return hashMap;
            } catch (Exception unused) {
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Throws AuthFailureError unless the entry is non-null and SigningKeys yields a non-empty
     * token, public key and secret. The body must be non-null, because it is encoded with a named
     * charset before signing.
     */
    public static String signRequest(Context context, CacheRecord entry, String body) throws AuthFailureError {
        if (entry == null) {
            throw new AuthFailureError(Strings.decode(""));
        }
        String token = SigningKeys.token(entry);
        String publicKey = SigningKeys.publicKey(entry);
        String secret = SigningKeys.secret(entry);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(publicKey) && !TextUtils.isEmpty(secret)) {
            return signQuery(context, publicKey, token, secret, body.getBytes(Charset.forName(Strings.decode(""))));
        }
        throw new AuthFailureError(Strings.decode(""));
    }

    /**
     * Failures split two ways. Empty token or secret, encryption failure or encoding failure
     * return null, while a failed CRC or digest throws AuthFailureError.
     */
    public static String signQuery(Context context, String publicKey, String token, String secret, byte[] data)
            throws AuthFailureError {
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(secret)) {
            return null;
        }
        long crc32 = Crc32Helper.crc32(data);
        if (crc32 < 0) {
            throw new AuthFailureError(Strings.decode(""));
        }
        String digestStringToHex = SignatureHasher.digestStringToHex(token);
        if (digestStringToHex == null) {
            throw new AuthFailureError(Strings.decode(""));
        }
        // Uses the platform default charset, whereas signRequest encodes the body with a named
        // charset.
        long secretCrc32 = Crc32Helper.crc32(secret.getBytes());
        if (secretCrc32 < 0) {
            throw new AuthFailureError(Strings.decode(""));
        }
        // Both CRC values lie in 0 to 2^32-1, so their XOR is non-negative and is written as
        // decimal text. For example, 0x0F0F XOR 0x00FF gives 0x0FF0, written as 4080.
        String rsaEncrypt = RsaCipher.rsaEncrypt(Strings.decode("") + (secretCrc32 ^ crc32) + Strings.decode("") + digestStringToHex, publicKey);
        if (rsaEncrypt == null) {
            return null;
        }
        try {
            String encode = URLEncoder.encode(token, Strings.decode(""));
            // The Base64 output from rsaEncrypt can contain '+', '/', '=' and line breaks, so it
            // must be URL-encoded to travel as one query value.
            String encodedSignature = URLEncoder.encode(rsaEncrypt, Strings.decode(""));
            if (TextUtils.isEmpty(encode) || TextUtils.isEmpty(encodedSignature)) {
                return null;
            }
            // Assembles the result from KEY_TOKEN, the encoded token, fixed decoded pieces and the
            // encoded signature.
            return KEY_TOKEN + Strings.decode("") + encode + Strings.decode("") + Strings.decode("") + Strings.decode("") + encodedSignature;
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    /**
     * When urlDecode is set, the query is URL-decoded before its bytes are signed; if the charset
     * is unsupported, it is signed as given. The bytes use the platform default charset, and a
     * null query throws.
     */
    public static String signDecodedQuery(Context context, String publicKey, String token, String secret, String query, boolean urlDecode)
            throws AuthFailureError {
        if (urlDecode) {
            try {
                query = URLDecoder.decode(query, Strings.decode(""));
            } catch (UnsupportedEncodingException unused) {
            }
        }
        return signQuery(context, publicKey, token, secret, query.getBytes());
    }
}
