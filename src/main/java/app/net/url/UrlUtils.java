package app.net.url;

import android.text.TextUtils;

import java.net.URI;

import app.autostart.util.Strings;

public class UrlUtils {

    public static String getHostFromUrl(final String url) {
        if (url == null) return "";

        String urlNoLead = url;
        // cut off the path; the search starts past the scheme prefix
        int ii = urlNoLead.indexOf('/', 8);
        if (ii != -1) urlNoLead = urlNoLead.substring(0, ii);

        URI uu = null;
        try {
            uu = new URI(urlNoLead);
        } catch (Exception ignored) {
            uu = null;
        }
        String host = uu == null ? null : uu.getHost();
        if (host == null) {
            host = stripProtocol(urlNoLead);
        }
        return host;
    }

    public static int getPort2(final String absUrl) {
        int port = -1;
        if (!TextUtils.isEmpty(absUrl)) try {
            URI uu = new URI(absUrl);
            port = uu.getPort();
        } catch (Exception ignored) {
        }
        return port;
    }

    public static final String resolveUrl(final String absUrl, final String lnUrl) {
        String rr = lnUrl;
        if (TextUtils.isEmpty(absUrl)
                || TextUtils.isEmpty(lnUrl)
                || lnUrl.startsWith(Strings.decode(""))) ;
        else {
            String scheme = getScheme2(absUrl);
            if (lnUrl.startsWith(Strings.decode(""))) rr = Strings.decode("") + lnUrl;
            else if (lnUrl.startsWith(Strings.decode(""))) {
                String host = getHostFromUrl(absUrl);
                int port = getPort2(absUrl);
                if (port > 0) host = host + Strings.decode("") + port;
                rr = scheme + Strings.decode("") + host + lnUrl;

            } else {
                String absUrl2 = absUrl;
                int ii = absUrl2.indexOf(Strings.decode(""));
                if (ii > 0) absUrl2 = absUrl2.substring(0, ii);
                if (absUrl2.endsWith(Strings.decode("")) && absUrl2.length() > 1) absUrl2 = absUrl2.substring(0, absUrl2.length() - 1);
                ii = absUrl2.lastIndexOf(Strings.decode(""));
                if (ii > 0) {
                    String prefix = absUrl2.substring(0, ii + 1);
                    rr = prefix + lnUrl;
                }
            }
        }
        return rr;
    }

    public static String stripProtocol(final String url) {
        if (url == null) return null;
        String urlNoLead = url.trim();
        int ii = 0;
        if (urlNoLead.startsWith(Strings.decode(""))) {
            ii = Strings.decode("").length();
        } else if (urlNoLead.startsWith(Strings.decode(""))) {
            ii = Strings.decode("").length();
        }
        String stripped = url;
        try {
            stripped = urlNoLead.substring(ii);
        } catch (Exception ignored){
        }
        return stripped;
    }

    public static boolean hasSchemeMarker(final String url) {
        if (TextUtils.isEmpty(url)) return false;
        return url.contains(Strings.decode(""));
    }

    public static final String getScheme2(final String absUrl) {
        String scheme = Strings.decode("");
        if (!TextUtils.isEmpty(absUrl)) try {
            URI uu = new URI(absUrl);
            scheme = uu.getScheme();
        } catch (Exception ignored) {
        }
        return scheme;
    }
}
