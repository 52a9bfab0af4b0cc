/*
 * Builds description strings for each OkHttp request, times the call through chain.proceed, then
 * describes the response. A body is read only when headerValueDiffers finds no mismatching header
 * and BodyUtils.checker judges its first bytes to be text. A request body must also be shorter
 * than 1024000 bytes. The request body is written into a separate Buffer, while the response body
 * is buffered in its own source and read through a clone, so the returned response still has an
 * unread body.
 */
package app.http.interceptor;

import android.text.TextUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.text.StringsKt;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import okhttp3.internal.http.HttpHeaders;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.autostart.util.Strings;

/**
 * Describes each request and response passing through the chain, reading
 * bodies only when they look like plain text.
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * This fallback charset is used when a body has no content type or its content type names no
     * charset.
     */
    public static final Charset DEFAULT_CHARSET;

    static {
        Strings.decode("");
        new Holder(null);
        // It is resolved once when the class loads; Charset.forName throws if the decoded name is
        // not a supported charset.
        DEFAULT_CHARSET = Charset.forName(Strings.decode(""));
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Strings.decode("");
        Strings.decode("");

        Request request = chain.request();
        RequestBody requestBody = request.body();
        // This is kept as 1 or 0 instead of a boolean, and later checks compare it with 0.
        int hasRequestBody = (requestBody != null) ? 1 :
                0;

        Connection connection = chain.connection();

        // When no connection is available, HTTP/1.1 is reported.
        Protocol httpProtocol = (connection != null) ?
                connection.protocol() : Protocol.HTTP_1_1;

        String urlLine = Strings.decode("") + request.url();
        String method = Strings.decode("") + request.method();
        String protocol = Strings.decode("") + httpProtocol;

        String headersString = StringsKt.trim(request.headers().toString()).toString();
        new StringBuilder().append(Strings.decode(""))
                .append(TextUtils.isEmpty(headersString)
                        ? Strings.decode("") : headersString).toString();

        if (hasRequestBody != 0) {
            // Request Body
            long requestLength = requestBody.contentLength();

            // A length of 0 and an unknown length of -1 each get their own text; any other length,
            // such as 512, is appended as the number.
            new StringBuilder().append(Strings.decode(""))
                    .append(requestLength == 0L ? Strings.decode("")
                            : requestLength == -1L ? Strings.decode("")
                            : requestLength).toString();

            if (requestBody.contentType() != null) {
                String contentTypeLine = Strings.decode("") + requestBody.contentType();
            } else {
                Strings.decode("");
            }
        }

        if (hasRequestBody == 0) {
            Strings.decode("");
        } else if (headerValueDiffers(request.headers())) {
            Strings.decode("");
        } else if ((requestBody != null ? requestBody.contentLength() : 0L) < 1024000L) {
            final Buffer buffer = new Buffer();
            // The body is copied into a local buffer for inspection, and the same request object
            // is then passed to proceed.
            requestBody.writeTo(buffer);

            Charset charset = DEFAULT_CHARSET;
            MediaType type = requestBody.contentType();
            if (type != null) {
                // type.charset falls back to DEFAULT_CHARSET when the media type has no charset
                // parameter.
                charset = type.charset(DEFAULT_CHARSET);
            }

            if (BodyUtils.checker.isPlainText(buffer)) {
                String prefix = Strings.decode("");
                String bodyText = prefix + buffer.readString(charset);
            } else {
                String bodyText = Strings.decode("") +
                        requestBody.contentLength() +
                        Strings.decode("");
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            // Exceptions from the rest of the chain are rethrown unchanged, so the elapsed time is
            // only measured for calls that return.
            response = chain.proceed(request);
        } catch (Exception e) {
            throw e;
        }

        // The time is truncated to whole milliseconds, so 1,500,000 ns becomes 1 ms.
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        String requestTime = Strings.decode("") + tookMs;
        String responseUrlLine = Strings.decode("") + response.request().url();
        String codeLine = Strings.decode("") + response.code();

        String message = response.message();
        new StringBuilder().append(Strings.decode(""))
                .append(TextUtils.isEmpty(message)
                        ? Strings.decode("") : message).toString();

        // No body is read for responses that promise none, such as 204 or 304 responses or replies
        // to HEAD.
        if (!HttpHeaders.promisesBody(response)) {
            Strings.decode("");
        } else if (headerValueDiffers(response.headers())) {
            Strings.decode("");
        } else {
            ResponseBody responseBody = response.body();

            long contentLength = responseBody.contentLength();
            new StringBuilder().append(Strings.decode(""))
                    .append(contentLength == 0L ? Strings.decode("")
                            : contentLength == -1L ? Strings.decode("")
                            : contentLength).toString();

            BufferedSource bodySource = responseBody.source();
            // Asking for Long.MAX_VALUE bytes buffers the whole body in the source, and the buffer
            // fetched next is that same source buffer.
            bodySource.request(Long.MAX_VALUE);
            Buffer buffer = bodySource.getBuffer();

            Charset charset = DEFAULT_CHARSET;
            MediaType type = responseBody.contentType();
            if (type != null) {
                charset = type.charset(DEFAULT_CHARSET);
                String mediaTypeText = Strings.decode("") + type;
            } else {
                Strings.decode("");
            }

            // For a body that is not text, only its size is described, and the response is
            // returned without reading the buffer.
            if (!BodyUtils.checker.isPlainText(buffer)) {
                String sizeText = Strings.decode("") +
                        buffer.size() +
                        Strings.decode("");
                return response;
            }
            if (contentLength != 0L) {
                // Reading from a clone leaves the source buffer intact, so the caller can still
                // consume the response body.
                Buffer copy = buffer.clone();
                copy.readString(charset);
            }
        }

        return response;
    }

    /**
     * Whether the looked-up header is present with a value other than the expected one.
     */
    public final boolean headerValueDiffers(final Headers headers) {
        String contents = headers.get(
                Strings.decode(""));
        // A missing header gives false, and the value comparison ignores case.
        return (contents != null)
                && !StringsKt.equals(contents, Strings.decode(""), true);
    }

    /**
     * This holder has no members and is built once by the static initializer.
     */
    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
