/*
 * Encodes bytes as Base64 with - and _ in place of + and /, on one line and without trailing =
 * padding.
 */
package app.net.signed;

import android.util.Base64;

/** The signed requests' content as it goes into the URL (URL-safe Base64). */
final class UrlSafeBase64 {
    static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
