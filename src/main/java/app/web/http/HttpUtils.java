/*
 * Sends HTTP POST requests with a raw body and returns the response body as text. The methods form
 * a chain, sendPostForm to sendPostAuto to sendPostQuery to sendPost. Each adds one piece: a fixed
 * header value, a charset picked from the URL, and the joined url and path. sendPost then does the
 * network work, printing the URL, headers and body. IOExceptions are not caught here; they
 * propagate to the caller.
 */
package app.web.http;

import static app.autostart.util.Strings.stringOf;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

public class HttpUtils {

    public static String sendPost(String reqUrl, String paramName, String paramValue, String charset) throws IOException {

        Log.d(stringOf(""), reqUrl);

        HttpURLConnection conn = (HttpURLConnection) new URL(reqUrl).openConnection();
        conn.setRequestMethod(stringOf(""));
        // paramName is sent as the value of a request header, not in the body.
        conn.setRequestProperty(stringOf(""), paramName);
        conn.setRequestProperty(stringOf(""), stringOf(""));
        conn.setUseCaches(false);
        // 设置是否向HttpURLConnection输出，因为这个是post请求，参数要放在http正文内，因此需要设为true,默认是false
        conn.setDoOutput(true);
        conn.setDoInput(true);// 设置是否从HttpURLConnection读入，默认情况下是true
        DataOutputStream out = new DataOutputStream(conn.getOutputStream());
        // The body is paramValue encoded with the given charset; an unsupported charset name
        // throws before anything is sent.
        out.write(paramValue.getBytes(charset));// 将要传递的数据写入数据输出流
        out.flush();// 输出缓存
        out.close();// 关闭数据输出流

        // getOutputStream has already opened the connection, so this connect has no further
        // effect.
        conn.connect();

        Map<String, List<String>> headerFields = conn.getHeaderFields();
        for (String key : headerFields.keySet()) {
            System.err.println(key + stringOf("") + headerFields.get(key));
        }

        StringBuilder buffer = new StringBuilder();
        // The response is decoded with the same charset that was used for the request body.
        BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), charset));
        String line = "";
        while ((line = reader.readLine()) != null) {
            buffer.append(line);
        }

        reader.close();

        System.err.println(stringOf("") + buffer.toString());

        return buffer.toString();
    }

    public static String sendPostForm(String url, String path, String param) throws IOException {
        return sendPostAuto(url, path, stringOf(""), param);
    }

    public static String sendPostAuto(String url, String path, String param, String content) throws IOException {
        String charset = stringOf("");

        // The default charset is replaced only when the URL contains a fixed substring.
        charset = url.contains(stringOf("")) ? stringOf("") : charset;

        return sendPostQuery(url, path, param, content, charset);
    }

    public static String sendPostQuery(String url, String path, String param, String content, String charset) throws IOException {
        // url and path are joined with a fixed separator to form the request URL.
        return sendPost(url + stringOf("") + path, param, content, charset);
    }
}
