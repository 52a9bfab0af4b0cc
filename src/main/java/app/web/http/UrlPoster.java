/*
 * URL-encodes a parameter and form-posts it, printing and returning the response, or returning
 * null on any failure.
 */
package app.web.http;

import static app.autostart.util.Strings.stringOf;

import java.net.URLEncoder;

public final class UrlPoster {

    public final static UrlPoster instance = new UrlPoster();

    public String postEncoded(String url, String param, String host) {

        try {
            param = URLEncoder.encode(param, stringOf(""));

            // host becomes the base URL and url the path, and the encoded param gets a fixed
            // prefix.
            String result = HttpUtils.sendPostForm(host, url, stringOf("") + param);
            System.out.println(result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
