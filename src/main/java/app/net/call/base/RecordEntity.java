package app.net.call.base;

import com.weldeza.net.NetManager;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.autostart.util.Strings;
import app.net.api.Call2;
import app.http.interceptor.BodyDecodeInterceptor;

import u441u430u442u43c.u437u43cu441u441_2;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

public final class RecordEntity {


    public static final Helper INSTANCE = new Helper(null);


    public static final class Helper {


        public Helper() {
        }

        public Helper(u442u442u442u435u438_2 marker) {
            this();
        }


        /**
         * Returns the shared client rebuilt with this call's interceptors,
         * or the shared client itself when no HTTP client is available.
         */
        public final u437u43cu441u441_2 wrap(Call2<?> call) {
            final u437u43cu441u441_2 retrofit = NetManager.Companion.getInstance().getRetrofitClient();

            call.getParams().getQuery();
            call.getParams().getBody();

            final OkHttpClient core2 = NetManager.Companion.getInstance().getOkHttpClient();
            u437u43cu441u441_2 state = null;
            final OkHttpClient.Builder attach = core2 != null
                    ? core2.newBuilder()
                    : null;

            if (attach != null) {
                List<Interceptor> interceptors = attach.interceptors();
                if (interceptors != null) {
                    interceptors.add(0, new BodyDecodeInterceptor(call));
                }
            }
            if (attach != null) {
                attach.addNetworkInterceptor(new Interceptor() {
                    @Override
                    public final Response intercept(Interceptor.Chain chain) throws IOException {
                        Request.Builder status = chain.request()
                                .newBuilder();
                        status.header(Strings.decode(""),
                                Strings.decode(""));
                        status.header(Strings.decode(""),
                                Strings.decode(""));

                        Response proceed = chain.proceed(status.build());
                        return proceed;
                    }
                });
            }
            final OkHttpClient okHttpClient = attach != null
                    ? attach.build()
                    : null;
            u437u43cu441u441_2.u430u43cu438u43au43eu43au438 builder;
            if (okHttpClient != null) {
                builder = retrofit.амикоки();
                builder.амикоки(okHttpClient);
            } else {
                builder = null;
            }
            if (builder != null) {
                state = builder.амикоки();
            }

            return state != null ? state : retrofit;
        }
    }

}
