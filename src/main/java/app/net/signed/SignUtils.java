/*
 * Computes a lowercase hex HMAC-SHA256 of a string under a secret, and checks a given sign against
 * it. The key and the data are turned into bytes with the same charset.
 */
package app.net.signed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Signs data with a shared secret (HMAC-SHA256, hex) and checks such a sign. */
public final class SignUtils {
    public static String digest(String data, Charset charset, String secret) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(charset), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two hex digits, so the 32-byte MAC gives 64 characters; a negative
            // byte such as -1 prints as ff.
            for (byte b : mac.doFinal(data.getBytes(charset))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean verify(String data, Charset charset, String secret, String sign) {
        // A null sign fails. The comparison runs over the bytes of both hex strings, so an
        // uppercase sign never matches.
        return sign != null && MessageDigest.isEqual(digest(data, charset, secret).getBytes(charset), sign.getBytes(charset));
    }
}
