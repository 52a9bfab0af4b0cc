/*
 * Sends one account HTTP request through OkHttp and hands the outcome to a NetCallback. Callers
 * get an OkHttpTaskBuilder from toBuilder, set URL, method, body, listener, parser and converters,
 * then call execute on the task that build returns. execute checks connectivity, builds the OkHttp
 * request and enqueues it with a ResponseCallback. The client's interceptor rewrites the request
 * through the holder's converters and retries read timeouts using retryCount, which
 * ResponseCallback resets on each response. Enqueued calls are also kept in the static callCache,
 * keyed by URL path.
 */
package app.account.request;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Call;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.account.impl.AccountSdk;
import app.account.request.callback.AccountRequest;
import app.account.request.callback.Converter;
import app.account.request.callback.NetCallback;
import app.account.request.callback.RequestBuilder;
import app.account.request.callback.ResultParser;
import app.autostart.util.Strings;
import device.net.netinfo.NetworkUtils;

public class OkHttpTask extends ApiRequestBase<RequestBody> {

    /**
     * Default charset for decoding response bodies; ResponseCallback falls back to it when the
     * Content-Type header names none.
     */
    public final Charset charset = Charset.forName(Strings.decode(""));
    /**
     * Main-thread handler, created lazily by ResponseCallback the first time a result has to be
     * posted from a background thread.
     */
    public Handler handler;
    /**
     * Replaced by every toBuilder call; execute, the interceptor and ResponseCallback all read
     * this one holder, so a task carries the settings of one request at a time.
     */
    public RequestHolder<RequestBody> holder;
    public OkHttpClient client;
    public Context context;

    /**
     * Shared budget for the interceptor's timeout retries; ResponseCallback sets it back to 0
     * whenever a response arrives.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Weak references let finished calls be collected; the map is created lazily by initCallCache
     * and written under the class lock.
     */
    public static volatile HashMap<String, WeakReference<Call>> callCache;//用于记录系统中的Call，以请求路径为键

    static {
        Strings.decode("");
    }

    public static Charset getCharset(OkHttpTask task) {
        return task.charset;
    }

    public OkHttpTask(Context context) {

        this.context = context.getApplicationContext();
        // Read timeouts surface as SocketTimeoutException, which the interceptor below catches and
        // retries.
        client = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .dns(new SystemDnsLookup())
                .addInterceptor(new Interceptor() {
                    //依次应用转换器；超时时按retryCount重试
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        Response response = null;
                        // Without a holder or converters the request passes through unchanged and
                        // gets no timeout retry.
                        if (holder == null || holder.converters == null) {
                            return chain.proceed(request);
                        }
                        try {
                            // Converters run in insertion order, each seeing the previous one's
                            // output; a null result keeps the current request.
                            for (Converter item : holder.converters) {
                                Request converted = (Request) item.convertRequest(request);
                                if (converted != null) {
                                    request = converted;
                                }
                            }
                            response = chain.proceed(request);
                            for (Converter item : holder.converters) {
                                item.convertResponse(response);
                            }
                            // Clearing makes converters one-shot: a later request on the same task
                            // starts with none unless new ones are set.
                            holder.converters.clear();
                            return response;
                        } catch (SocketTimeoutException e) {
                            // getAndAdd returns the old count, so with retryCount at 0 one extra
                            // attempt is made; if that also times out the count is 1, the loop
                            // ends and the request is sent a final time without running the
                            // response converters.
                            while (retryCount.getAndAdd(1) < 1) {
                                try {
                                    response = chain.proceed(request);
                                    for (Converter item : holder.converters) {
                                        item.convertResponse(response);
                                    }
                                    holder.converters.clear();
                                    return response;
                                } catch (SocketTimeoutException ex) {
                                    continue;
                                } catch (Exception ex) {
                                    // Any other failure sends the request once more as is, and its
                                    // result or exception goes straight back to OkHttp.
                                    if (response != null) response.close();
                                    return chain.proceed(request);
                                }
                            }
                            return chain.proceed(request);
                        } catch (Exception ex) {
                            if (response != null) response.close();
                            return chain.proceed(request);
                        }
                    }
                })
                .hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        // Delegates to the platform's default HTTPS hostname verifier.
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                })
                .build();

    }

    @Override
    public RequestBuilder<RequestBody> toBuilder() {
        // Each call starts a fresh holder bound to this task, discarding earlier settings.
        holder = new OkHttpTaskBuilder(this);
        return holder;
    }

    @Override
    public void execute() {
        //首先检测网路情况
        if (!NetworkUtils.hasActiveNetwork(context)) {
            // Offline: report the endpoint to the tracker, release converters, and end with
            // onError(-4114) then onFinish without sending anything.
            if (AccountSdk.getEventTracker() != null) {
                Bundle data = new Bundle();
                data.putString(Strings.decode(""),
                        holder.endpoint);
                data.putString(Strings.decode(""),
                        Strings.decode(""));
                AccountSdk.getEventTracker().track(67244149, data);
            }
            //非一次请求内请求处理,需要将使用的转化器销毁
            if (holder.converters != null) {
                // Converters get convertResponse(null) so they can drop per-request state; their
                // exceptions are swallowed so each one is reached.
                for (Converter item : holder.converters) {
                    try {
                        item.convertResponse(null);
                    } catch (Exception e) {
                    }
                }
                holder.converters.clear();
            }
            NetCallback listener = holder.listener;

            if (listener != null) {

                listener.onError(-4114, Strings.decode(""));
                listener.onFinish();
            }
            return;
        }
        //构建request
        Request.Builder builder = new Request.Builder()
                .url(holder.endpoint);

        // 34 selects GET and 17 POST with holder.data; any other value leaves the OkHttp builder's
        // default, which is GET.
        switch (holder.method) {
            case 34:
                builder.get();
                break;
            case 17:
                builder.post(holder.data);
                break;
        }

        // onStart fires before the call is enqueued, so it comes ahead of whatever
        // ResponseCallback delivers.
        if (holder.listener != null) holder.listener.onStart();

        Call call = client.newCall(builder.build());
        call.enqueue(new ResponseCallback(this));
        initCallCache();
        // Only the path is the key, so two requests to the same path with different hosts or
        // queries share one entry and the later call replaces the earlier one.
        Uri uri = Uri.parse(holder.endpoint);
        String path = uri.getPath();
        if (path != null) {
            synchronized (OkHttpTask.class) {
                callCache.put(path, new WeakReference<>(call));
            }
        }
    }

    public static void initCallCache() {
        // Double-checked creation; the volatile field makes the map created by one thread visible
        // to the others.
        if (callCache == null) {
            synchronized (OkHttpTask.class) {
                if (callCache == null) {
                    callCache = new HashMap<>();
                }
            }
        }
    }

    /**
     * Fluent builder over RequestHolder; its RequestBuilder overrides forward to the typed
     * setters, and build returns the owning task rather than a new object.
     */
    public static class OkHttpTaskBuilder extends RequestHolder {

        public OkHttpTaskBuilder(AccountRequest request) {
            super(request);
        }

        @Override
        public AccountRequest build() {
            // Hands back the task given to the constructor, so a chain can end in
            // build().execute().
            return request;
        }

        public OkHttpTaskBuilder setMethod(int method) {
            this.method = method;
            return this;
        }

        public OkHttpTaskBuilder setUrl(String url) {
            endpoint = url;
            return this;
        }

        public OkHttpTaskBuilder setBody(RequestBody data) {
            this.data = data;
            return this;
        }

        public OkHttpTaskBuilder setListener(NetCallback listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public RequestBuilder method(int method) {
            setMethod(method);
            return this;
        }

        @Override
        public RequestBuilder withBodyObject(Object body) {
            // The body must be an OkHttp RequestBody; any other type throws ClassCastException
            // here.
            setBody((RequestBody) body);
            return this;
        }

        @Override
        public RequestBuilder url(String url) {
            setUrl(url);
            return this;
        }

        @Override
        public RequestBuilder setCallback(NetCallback callback) {
            setListener(callback);
            return this;
        }

        @Override
        public RequestBuilder setResultParser(ResultParser parser) {
            resultParser = parser;
            return this;
        }

        @Override
        public RequestBuilder setConverter(Converter converter) {
            // Null converters are skipped; the list is created on the first non-null one and keeps
            // insertion order, which is the order the interceptor applies them.
            if (converter == null) return this;
            if (this.converters == null) {
                this.converters = new ArrayList<>();
            }
            this.converters.add(converter);
            return this;
        }
    }
}
