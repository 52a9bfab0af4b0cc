/*
 * Lazily builds one shared OkHttpClient and runs blocking requests on it. It also checks login
 * state, active network availability and a flag in a response header. client() gets its Dispatcher
 * from dispatcher() and reads connectTimeout() only when it is first built. Later changes to the
 * cloud value do not reach a client that already exists.
 */
package app.net.signed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

import java.io.IOException;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

import app.autostart.util.Strings;
import app.cloud.config.CloudFacade;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import threads.factory.ThreadFactories;

public class VipInfo {

    public static final String connectTimeoutKey = Strings.decode("");
    public static OkHttpClient client;
    public static Dispatcher dispatcher;

    public static OkHttpClient client() {
        // Built on the first call and reused after that; the timeouts are fixed at that moment.
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .dispatcher(dispatcher())
                    .connectTimeout(connectTimeout(), TimeUnit.SECONDS)
                    .writeTimeout(20L, TimeUnit.SECONDS)
                    .readTimeout(20L, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .retryOnConnectionFailure(true)
                    .build();
        }
        return client;
    }

    public static Dispatcher dispatcher() {
        if (dispatcher == null) {
            // The pool keeps no core threads and runs at most three, and idle threads stop after
            // 10 seconds. A SynchronousQueue hands each task straight to a thread.
            dispatcher = new Dispatcher(new ShadowThreadPoolExecutor(0, 3, 10L, TimeUnit.SECONDS, new SynchronousQueue(),
                    ThreadFactories.create(Strings.decode(""), false),
                    Strings.decode(""), true));
        }
        // These limits are applied on every call. They match the pool's three threads, so the
        // dispatcher never gives the pool more tasks than it can run.
        dispatcher.setMaxRequests(3);
        dispatcher.setMaxRequestsPerHost(3);
        return dispatcher;
    }

    public static Response execute(OkHttpClient client, Request request) throws IOException {
        // Blocks the calling thread; the caller owns the returned Response and should close it.
        return client.newCall(request).execute();
    }

    /** The login gate before buying: refuses when no one is signed in. */
    public static boolean checkLogin(Context context) {
        return app.user.session.SessionManager.INSTANCE.isLoggedIn();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Strings.decode(""));
        NetworkInfo info = mgr.getActiveNetworkInfo();
        // False when there is no active network, where getActiveNetworkInfo returns null, or when
        // that network is not available.
        return (info != null && info.isAvailable());
    }

    public static boolean isVip(Response response) {
        String v = response.header(Strings.decode(""));
        // A missing header gives false; otherwise the header must equal the decoded value,
        // ignoring case.
        return v != null && (Strings.decode("")).equalsIgnoreCase(v);
    }

    public static int connectTimeout() {
        int value = CloudFacade.client.getInt(connectTimeoutKey, 15);
        // 15 is the fallback when the key is missing, and values below 10 are raised to 15. So 5
        // gives 15, while 10 and 30 stay as they are.
        return value < 10 ? 15 : value;
    }
}
