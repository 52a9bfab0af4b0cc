/*
 * Carries network settings, namely a base URL, an OkHttp client, Retrofit converter factories and
 * a listener, copied from a Builder into final fields. The Builder keeps every value in static
 * fields and exposes one shared instance, so values written through any Builder are seen by all of
 * them. Each build() captures whatever values are current at that moment.
 */
package app.net.request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class NetConfig {
    public final String url;
    public final OkHttpClient client;
    public final List<Converter.Factory> converterFactories;
    public final Listener listener;


    public NetConfig(NetConfig.Builder builder) {
        this.url = builder.getUrl();
        this.client = builder.getClient();
        // The list reference is assigned, not copied, so later additions to the Builder's static
        // list show through this config too.
        this.converterFactories = builder.getConverterFactories();
        this.listener = builder.getListener();
    }


    public static final class Builder {
        /**
         * Static, so every Builder instance reads and writes the same URL.
         */
        public static String url;

        public static OkHttpClient client;
        public static  Listener listener;
        
        public static final NetConfig.Builder instance = new NetConfig.Builder();
        
        
        public static List<Converter.Factory> converterFactories = new ArrayList<>();

        
        
        public final String getUrl() {
            return url;
        }

        
        
        public final void setUrl( String value) {
            url = value;
        }

        
        
        /**
         * Chainable form of setUrl that returns this Builder.
         */
        public final NetConfig.Builder url( String value) {
            this.setUrl(value);
            return this;
        }

        public final OkHttpClient getClient() {
            return client;
        }


        public final Listener getListener() {
            return listener;
        }


        
        /**
         * Each call makes a new NetConfig from the static values current at the time.
         */
        public final NetConfig build() {
            return new NetConfig(this);
        }


        public final List<Converter.Factory> getConverterFactories() {
            return converterFactories;
        }
    }

    public final List<Converter.Factory> getConverterFactories() {
        return converterFactories;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Listener getListener() {
        return this.listener;
    }

    public final OkHttpClient getClient() {
        return this.client;
    }
}
