/*
 * Fetches one string field from a JSON response over HTTP. fetchValue builds a URL from fixed
 * pieces plus path and param, and sends the request. It prints every response header to stderr,
 * reads the body, parses it as a JSON object and returns one named string. Any exception along the
 * way is printed and turns into failureValue, which is null. The token is a static field shared by
 * all callers through getToken and setToken.
 */
package app.web.http;

import static app.autostart.util.Strings.stringOf;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class ApiClient {

    /**
     * Single shared instance; the class holds no per-instance state.
     */
    public final static ApiClient instance = new ApiClient();

    public final static String host = stringOf("");

    public final static String key = stringOf("");

    public final static String failureValue = null;

    /**
     * This field is static, so setToken on any instance changes the token seen by all of them.
     */
    public static String token = "";

    public String getHost() {
        return host;
    }

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        ApiClient.token = token;
    }

    public String fetchValue(String path, String param) {
        String stringUrl = stringOf("") + stringOf("") + path + stringOf("") + param;
        HttpURLConnection httpConn = null;

        try {
            URL url = new URL(stringUrl);

            URLConnection conn = url.openConnection();

            httpConn = (HttpURLConnection) conn;

            httpConn.setRequestMethod(stringOf(""));

            httpConn.connect();

            Map<String, List<String>> headerFields = httpConn.getHeaderFields();
            for (String key : headerFields.keySet()) {
                System.err.println(key + stringOf("") + headerFields.get(key));
            }

            BufferedReader in = new BufferedReader(new InputStreamReader(httpConn.getInputStream()));
            String line;
            String jsonString = "";
            // readLine strips line terminators, so the lines are joined with no separators.
            while ((line = in.readLine()) != null) {
                jsonString += line;
            }
            in.close();

            JSONObject json = new JSONObject(jsonString);
            // getString throws when the key is missing, and the catch below turns that into a null
            // result.
            String value = json.getString(stringOf(""));

            return value;

        } catch (Exception e) {

            System.err.printf(stringOf(""));

            e.printStackTrace(System.err);
        } finally {
            // The disconnect runs on both the success and the failure path.
            if (httpConn != null) httpConn.disconnect();
        }

        // This is reached only after an exception has been caught.
        return failureValue;
    }
}
