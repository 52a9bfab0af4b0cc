/*
 * Builds an OkHttp request from a URL, an optional JSON body and headers, runs it through
 * VipInfo's client and returns the status code with the whole body read into memory. One shared
 * instance serves all callers. The response is closed before send returns, so HttpResponse keeps
 * only the code and the bytes already read.
 */
package app.net.signed;

import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Sends the signed requests through VipInfo's shared client. */
final class HttpSender {
    private static final HttpSender instance = new HttpSender();
    static final int POST = 1;

    static final class HttpResponse {
        final int code;
        final byte[] body;

        HttpResponse(int code, byte[] body) {
            this.code = code;
            this.body = body;
        }
    }

    static HttpSender getInstance() {
        return instance;
    }

    HttpResponse send(String url, byte[] body, int method, Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url);
        // Any method other than POST leaves the builder at its default, so the body is dropped and
        // OkHttp sends a GET.
        if (method == POST) builder.post(RequestBody.create(body, MediaType.parse("application/json; charset=utf-8")));
        for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        try (Response response = VipInfo.execute(VipInfo.client(), builder.build())) {
            // A response without a body gives a null array, which callers must check.
            return new HttpResponse(response.code(), response.body() != null ? response.body().bytes() : null);
        }
    }
}
