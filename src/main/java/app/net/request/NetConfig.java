package app.net.request;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Converter;

public final class NetConfig {
    public final String url;
    public final OkHttpClient client;
    public final List<Converter.Factory> interceptors;
    public final Listener listener;


    public NetConfig(NetConfig.Builder builder) {
        this.url = builder.getUrl();
        this.client = builder.getClient();
        this.interceptors = builder.getInterceptors();
        this.listener = builder.getListener();
    }


    public static final class Builder {
        public static String url;

        public static OkHttpClient client;
        public static  Listener listener;
        
        public static final NetConfig.Builder instance = new NetConfig.Builder();
        
        
        public static List<Converter.Factory> interceptors = new ArrayList<>();

        
        
        public final String getUrl() {
            return url;
        }

        
        
        public final void setUrl( String value) {
            url = value;
        }

        
        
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


        
        public final NetConfig build() {
            return new NetConfig(this);
        }


        public final List<Converter.Factory> getInterceptors() {
            return interceptors;
        }
    }

    public final List<Converter.Factory> getInterceptors() {
        return interceptors;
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
