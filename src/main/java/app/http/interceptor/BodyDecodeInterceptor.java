/*
 * OkHttp interceptor that passes each request on unchanged and inspects the response. For a 200
 * response with a body, it buffers the whole body and checks the buffered bytes with
 * BodyUtils.checker.isPlainText. If the check passes, it decodes the bytes to a string, hands that
 * string to the ApiCall given at construction through enqueue, and returns a rebuilt response
 * carrying the same text. Any other response is returned as it came.
 */
package app.http.interceptor;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import app.net.api.ApiCall;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.autostart.util.Strings;

/**
 * 主要的功能：
 * 读取文本响应体并回调给监听器
 */
public final class BodyDecodeInterceptor implements Interceptor {

    /**
     * Fallback charset, used when the body has no Content-Type or its Content-Type names no
     * charset parameter.
     */
    public static final Charset DEFAULT_CHARSET;

    /**
     * Receives every decoded text body that passes through this interceptor instance.
     */
    public final ApiCall<?> bodyListener;

    static {
        new Companion(null);
        // Charset.forName throws if the name is unsupported, so a bad name fails class
        // initialization rather than a later request.
        DEFAULT_CHARSET = Charset.forName(Strings.decode(""));
    }

    public BodyDecodeInterceptor(ApiCall<?> bodyListener) {
        Intrinsics.checkNotNullParameter(bodyListener, Strings.decode(""));

        this.bodyListener = bodyListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, Strings.decode(""));

        final Request request = chain.request();
        logRequest(request);
        // logRequest returns its argument unchanged, so the request proceeds exactly as built.
        return logResponse(chain.proceed(request));
    }

    public final Request logRequest(Request orig) {
        return orig;
    }

    public final Response logResponse(Response response) throws IOException {
        final ResponseBody body = response.body();
        if (response.code() == 200 && body != null) {
            final BufferedSource source = body.source();
            // Pulls the entire body into the source's in-memory buffer so the check and the decode
            // below see every byte; it stops quietly at end of stream.
            source.request(Long.MAX_VALUE);
            final Buffer buffer = source.getBuffer();
            Charset charset = DEFAULT_CHARSET;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
                Intrinsics.checkNotNull(charset);
            }
            if (BodyUtils.checker.isPlainText(buffer)) {
                Intrinsics.checkNotNullExpressionValue(charset, Strings.decode(""));
                // Reading from a clone leaves the source buffer's bytes in place; the original
                // body is replaced below in any case.
                final String bodyString = buffer.clone().readString(charset);
                ((ApiCall) bodyListener).enqueue(bodyString);
                // The new body is built from bodyString with the original content type, so
                // downstream readers get the decoded text rather than the consumed source.
                response = response.newBuilder()
                        .body(ResponseBody.Companion.create(contentType, bodyString))
                        .build();
            }
        }
        return response;
    }

    /**
     * Holds no members; the static block creates one instance and discards it.
     */
    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }
}
