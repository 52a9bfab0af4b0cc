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

import app.net.api.Call2;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;
import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

import app.autostart.util.Strings;

/**
 * 主要的功能：
 * 读取文本响应体并回调给监听器
 */
public final class BodyDecodeInterceptor implements Interceptor {

    public static final Charset DEFAULT_CHARSET;

    public final Call2<?> bodyListener;

    static {
        new Companion(null);
        DEFAULT_CHARSET = Charset.forName(Strings.decode(""));
    }

    public BodyDecodeInterceptor(Call2<?> bodyListener) {
        u43cu442u442_2.аша(bodyListener, Strings.decode(""));

        this.bodyListener = bodyListener;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        u43cu442u442_2.аша(chain, Strings.decode(""));

        final Request request = chain.request();
        logRequest(request);
        return logResponse(chain.proceed(request));
    }

    public final Request logRequest(Request orig) {
        return orig;
    }

    public final Response logResponse(Response response) throws IOException {
        final ResponseBody body = response.body();
        if (response.code() == 200 && body != null) {
            final BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);
            final Buffer buffer = source.getBuffer();
            Charset charset = DEFAULT_CHARSET;
            MediaType contentType = body.contentType();
            if (contentType != null) {
                charset = contentType.charset(charset);
                u43cu442u442_2.амикоки(charset);
            }
            if (BodyUtils.checker.isPlaintext(buffer)) {
                u43cu442u442_2.ааар(charset, Strings.decode(""));
                final String bodyString = buffer.clone().readString(charset);
                bodyListener.enqueue(bodyString);
                response = response.newBuilder()
                        .body(ResponseBody.Companion.create(contentType, bodyString))
                        .build();
            }
        }
        return response;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(u442u442u442u435u438_2 marker) {
            this();
        }

    }
}
