/*
 * Holds one OkHttp client and a Retrofit that is built lazily from the current settings. Every
 * setter that feeds Retrofit clears it, so the next getRetrofitClient rebuilds it with the latest
 * base URL, client and converters. The OkHttp client is also created on first use if none was set.
 */
package com.weldeza.net;

import java.util.ArrayList;
import java.util.List;

import app.net.request.Listener;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** The app's shared Retrofit and OkHttp client, set up once by NetInit. */
public final class NetManager {
    public static final Companion Companion = new Companion();
    /**
     * Created eagerly, so getInstance always answers the same object.
     */
    private static final NetManager instance = new NetManager();

    private String baseUrl;
    private OkHttpClient okHttpClient;
    private List<Converter.Factory> converterFactories = new ArrayList<>();
    private Listener listener;
    private Retrofit retrofit;

    public static final class Companion {
        public NetManager getInstance() {
            return instance;
        }
    }

    public synchronized void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        // Cleared so the next getRetrofitClient builds with this URL.
        retrofit = null;
    }

    public synchronized void setOkHttpClientField(OkHttpClient client) {
        this.okHttpClient = client;
        retrofit = null;
    }

    public synchronized void setConverterFactories(List<Converter.Factory> factories) {
        // Null becomes an empty list, so the build loop never sees null.
        this.converterFactories = factories != null ? factories : new ArrayList<>();
        retrofit = null;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public Listener getListener() {
        return listener;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        // A default client is made only when none was set; once made, it is kept until replaced.
        if (okHttpClient == null) okHttpClient = new OkHttpClient();
        return okHttpClient;
    }

    public synchronized Retrofit getRetrofitClient() {
        if (retrofit == null) {
            // setBaseUrl must run first, since Retrofit's builder throws on a null or malformed
            // base URL.
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl).client(getOkHttpClient());
            // Factories are added in list order, which is the order Retrofit tries them.
            for (Converter.Factory f : converterFactories) builder.addConverterFactory(f);
            retrofit = builder.build();
        }
        return retrofit;
    }
}
