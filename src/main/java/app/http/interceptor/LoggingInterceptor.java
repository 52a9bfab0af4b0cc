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

    public static final Charset DEFAULT_CHARSET;

    static {
        Strings.decode("");
        new Holder(null);
        DEFAULT_CHARSET = Charset.forName(Strings.decode(""));
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Strings.decode("");
        Strings.decode("");

        Request source = chain.request();
        RequestBody value = source.body();
        int size = (value != null) ? 1 :
                0;

        Connection data = chain.connection();

        Protocol contentType = (data != null) ?
                data.protocol() : Protocol.HTTP_1_1;

        String pub = Strings.decode("") + source.url();
        String method = Strings.decode("") + source.method();
        String protocol = Strings.decode("") + contentType;

        String headersString = StringsKt.trim(source.headers().toString()).toString();
        new StringBuilder().append(Strings.decode(""))
                .append(TextUtils.isEmpty(headersString)
                        ? Strings.decode("") : headersString).toString();

        if (size != 0) {
            // Request Body
            long type = value.contentLength();

            new StringBuilder().append(Strings.decode(""))
                    .append(type == 0L ? Strings.decode("")
                            : type == -1L ? Strings.decode("")
                            : type).toString();

            if (value.contentType() != null) {
                String category = Strings.decode("") + value.contentType();
            } else {
                Strings.decode("");
            }
        }

        if (size == 0) {
            Strings.decode("");
        } else if (headerValueDiffers(source.headers())) {
            Strings.decode("");
        } else if ((value != null ? value.contentLength() : 0L) < 1024000L) {
            final Buffer under = new Buffer();
            value.writeTo(under);

            Charset charset = DEFAULT_CHARSET;
            MediaType type = value.contentType();
            if (type != null) {
                charset = type.charset(DEFAULT_CHARSET);
            }

            if (BodyUtils.checker.isPlainText(under)) {
                String prefix = Strings.decode("");
                String bodyText = prefix + under.readString(charset);
            } else {
                String bodyText = Strings.decode("") +
                        value.contentLength() +
                        Strings.decode("");
            }
        }

        long t1 = System.nanoTime();
        Response content;
        try {
            content = chain.proceed(source);
        } catch (Exception e) {
            throw e;
        }

        long received = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - t1);

        String requestTime = Strings.decode("") + received;
        String relatives = Strings.decode("") + content.request().url();
        String format3 = Strings.decode("") + content.code();

        String displayType = content.message();
        new StringBuilder().append(Strings.decode(""))
                .append(TextUtils.isEmpty(displayType)
                        ? Strings.decode("") : displayType).toString();

        if (!HttpHeaders.promisesBody(content)) {
            Strings.decode("");
        } else if (headerValueDiffers(content.headers())) {
            Strings.decode("");
        } else {
            ResponseBody process1 = content.body();

            long extracted = process1.contentLength();
            new StringBuilder().append(Strings.decode(""))
                    .append(extracted == 0L ? Strings.decode("")
                            : extracted == -1L ? Strings.decode("")
                            : extracted).toString();

            BufferedSource states = process1.source();
            states.request(Long.MAX_VALUE);
            Buffer wrap = states.getBuffer();

            Charset charset = DEFAULT_CHARSET;
            MediaType type = process1.contentType();
            if (type != null) {
                charset = type.charset(DEFAULT_CHARSET);
                String mediaTypeText = Strings.decode("") + type;
            } else {
                Strings.decode("");
            }

            if (!BodyUtils.checker.isPlainText(wrap)) {
                String sizeText = Strings.decode("") +
                        wrap.size() +
                        Strings.decode("");
                return content;
            }
            if (extracted != 0L) {
                Buffer copy = wrap.clone();
                copy.readString(charset);
            }
        }

        return content;
    }

    /**
     * Whether the looked-up header is present with a value other than the expected one.
     */
    public final boolean headerValueDiffers(final Headers headers) {
        String contents = headers.get(
                Strings.decode(""));
        return (contents != null)
                && !StringsKt.equals(contents, Strings.decode(""), true);
    }

    public static final class Holder {
        public Holder() {
        }

        public Holder(DefaultConstructorMarker marker) {
            this();
        }
    }
}
