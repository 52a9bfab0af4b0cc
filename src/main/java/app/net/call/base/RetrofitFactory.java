/*
 * Builds a per-call Retrofit from the shared one that NetManager holds. The shared OkHttp client
 * is copied with newBuilder, then given a BodyDecodeInterceptor for this call as its first
 * application interceptor and a network interceptor that sets two fixed headers. A new Retrofit
 * builder takes the copy as its client. The shared client and Retrofit are left unchanged. When
 * NetManager has no OkHttp client, the shared Retrofit is returned as it is.
 */
package app.net.call.base;

import com.weldeza.net.NetManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.autostart.util.Strings;
import app.net.api.ApiCall;
import app.http.interceptor.BodyDecodeInterceptor;

import retrofit2.Retrofit;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RetrofitFactory {


    /**
     * One Helper shared by all callers; the marker constructor only delegates to the no-argument
     * one.
     */
    public static final Helper INSTANCE = new Helper(null);


    public static final class Helper {


        public Helper() {
        }

        public Helper(DefaultConstructorMarker marker) {
            this();
        }


        /**
         * Returns the shared client rebuilt with this call's interceptors,
         * or the shared client itself when no HTTP client is available.
         */
        public final Retrofit wrap(ApiCall<?> call) {
            // Read first, because it is the fallback when no client can be built. It must be
            // non-null whenever a client exists, since newBuilder is called on it.
            final Retrofit retrofit = NetManager.Companion.getInstance().getRetrofitClient();

            call.getParams().getQuery();
            call.getParams().getBody();

            final OkHttpClient sharedClient = NetManager.Companion.getInstance().getOkHttpClient();
            Retrofit state = null;
            final OkHttpClient.Builder clientBuilder = sharedClient != null
                    ? sharedClient.newBuilder()
                    : null;

            if (clientBuilder != null) {
                // interceptors() is the builder's live list, so inserting into it changes the
                // client that gets built.
                List<Interceptor> interceptors = clientBuilder.interceptors();
                if (interceptors != null) {
                    // At index 0 the decode interceptor is outermost: it sees the request first
                    // and the final response last, after any interceptors the shared client
                    // already had.
                    interceptors.add(0, new BodyDecodeInterceptor(call));
                }
            }
            if (clientBuilder != null) {
                // Network interceptors run for every network request, including redirects, and
                // header() replaces any existing value with the same name.
                clientBuilder.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder requestBuilder = chain.request()
                                .newBuilder();
                        requestBuilder.header(Strings.decode(""),
                                Strings.decode(""));
                        requestBuilder.header(Strings.decode(""),
                                Strings.decode(""));

                        return chain.proceed(requestBuilder.build());
                    }
                });
            }
            final OkHttpClient okHttpClient = clientBuilder != null
                    ? clientBuilder.build()
                    : null;
            Retrofit.Builder builder;
            if (okHttpClient != null) {
                builder = retrofit.newBuilder();
                builder.client(okHttpClient);
            } else {
                builder = null;
            }
            if (builder != null) {
                // The new Retrofit keeps the shared base URL and factories but uses the new
                // client.
                state = builder.build();
            }

            // Falls back to the shared Retrofit only when no client was available to copy.
            return state != null ? state : retrofit;
        }
    }

}
