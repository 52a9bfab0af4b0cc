/*
 * Static helpers that take URL strings apart and rebuild them. Host, port and scheme come from
 * java.net.URI where it parses the input, and fall back to plain string handling where it does
 * not. resolveUrl relies on getScheme, getHostFromUrl and getPort to build a result, and uses
 * string prefixes to choose between them.
 */
package app.net.url;

import android.text.TextUtils;

import java.net.URI;

import app.autostart.util.Strings;

public class UrlUtils {

    /**
     * Returns an empty string for null input, and never returns null otherwise.
     */
    public static String getHostFromUrl(final String url) {
        if (url == null) return "";

        String urlNoLead = url;
        // cut off the path; the search starts past the scheme prefix
        int index = urlNoLead.indexOf('/', 8);
        if (index != -1) urlNoLead = urlNoLead.substring(0, index);

        URI uri = null;
        try {
            uri = new URI(urlNoLead);
        } catch (Exception ignored) {
            uri = null;
        }
        String host = uri == null ? null : uri.getHost();
        // A relative or unparsable input yields no host, so the whole cut string goes through
        // stripProtocol instead.
        if (host == null) {
            host = stripProtocol(urlNoLead);
        }
        return host;
    }

    public static int getPort(final String absUrl) {
        int port = -1;
        if (!TextUtils.isEmpty(absUrl)) try {
            URI uri = new URI(absUrl);
            port = uri.getPort();
        } catch (Exception ignored) {
        }
        return port;
    }

    public static final String resolveUrl(final String absUrl, final String lnUrl) {
        String resolved = lnUrl;
        // In these cases the empty branch leaves lnUrl as the result unchanged.
        if (TextUtils.isEmpty(absUrl)
                || TextUtils.isEmpty(lnUrl)
                || lnUrl.startsWith(Strings.decode(""))) ;
        else {
            String scheme = getScheme(absUrl);
            // The prefix checks run in order and the first match wins, so the order of the
            // branches matters.
            if (lnUrl.startsWith(Strings.decode(""))) resolved = Strings.decode("") + lnUrl;
            else if (lnUrl.startsWith(Strings.decode(""))) {
                String host = getHostFromUrl(absUrl);
                int port = getPort(absUrl);
                // A port is only added when getPort found one, so its -1 result for a missing port
                // is never appended.
                if (port > 0) host = host + Strings.decode("") + port;
                resolved = scheme + Strings.decode("") + host + lnUrl;

            } else {
                String baseUrl = absUrl;
                int index = baseUrl.indexOf(Strings.decode(""));
                // The base is cut at the first marker only when the marker lies past position 0,
                // and a trailing one-character marker is dropped only when the base has more than
                // one character.
                if (index > 0) baseUrl = baseUrl.substring(0, index);
                if (baseUrl.endsWith(Strings.decode("")) && baseUrl.length() > 1) baseUrl = baseUrl.substring(0, baseUrl.length() - 1);
                index = baseUrl.lastIndexOf(Strings.decode(""));
                // If the last marker sits at position 0 or is absent, lnUrl is returned as it came
                // in.
                if (index > 0) {
                    String prefix = baseUrl.substring(0, index + 1);
                    resolved = prefix + lnUrl;
                }
            }
        }
        return resolved;
    }

    /**
     * Null input gives null; otherwise the trimmed string comes back with a known prefix skipped,
     * while the catch path keeps the original untrimmed string.
     */
    public static String stripProtocol(final String url) {
        if (url == null) return null;
        String urlNoLead = url.trim();
        int index = 0;
        if (urlNoLead.startsWith(Strings.decode(""))) {
            index = Strings.decode("").length();
        } else if (urlNoLead.startsWith(Strings.decode(""))) {
            index = Strings.decode("").length();
        }
        String stripped = url;
        try {
            stripped = urlNoLead.substring(index);
        } catch (Exception ignored){
        }
        return stripped;
    }

    /**
     * Null or empty input gives false.
     */
    public static boolean hasSchemeMarker(final String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.contains(Strings.decode(""));
    }

    /**
     * A URI that parses without a scheme makes this return null, while empty or unparsable input
     * keeps the default value.
     */
    public static final String getScheme(final String absUrl) {
        String scheme = Strings.decode("");
        if (!TextUtils.isEmpty(absUrl)) try {
            URI uri = new URI(absUrl);
            scheme = uri.getScheme();
        } catch (Exception ignored) {
        }
        return scheme;
    }
}
