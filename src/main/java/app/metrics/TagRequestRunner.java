/*
 * Runs one request through OkHttp. A RequestSpec supplies the URL, body and content type, a
 * ResponseParser turns a successful body into a value, and the outcome comes back as a
 * RequestResult, either directly or through a TaskCallback on a new thread. All runners share one
 * lazily built client, whose listener factory creates a fresh Metrics for each call. Metrics
 * records DNS, connect, request and response timings and hands the finished CallMetrics to every
 * registered CallListener when the call ends or fails. Listeners are static, so registering one
 * affects the calls of all runners.
 */
package app.metrics;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Runs one HTTP request that a RequestSpec builds and a ResponseParser reads; reports each call's timings to the listeners. */
public class TagRequestRunner<T> {
    public interface RequestSpec {
        String getUrl();

        /** The body to POST, or null for a GET. */
        byte[] getBody();

        /**
         * Read only when getBody is non-null; an unparsable value gives a null media type.
         */
        String getContentType();
    }

    public interface ResponseParser<T> {
        /**
         * Called only for 2xx responses, and any exception it throws becomes a -1 result.
         */
        T parse(int httpCode, byte[] body) throws Exception;
    }

    /**
     * Copy-on-write, so a listener can be added while a finishing call is iterating the list.
     */
    private static final List<CallListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Gives every call, across all runners, an increasing id starting at 1.
     */
    private static final AtomicLong ids = new AtomicLong();
    private static OkHttpClient client;

    private final RequestSpec request;
    private final ResponseParser<T> parser;

    /**
     * Only request and parser are stored.
     */
    public TagRequestRunner(Context context, RequestSpec request, ResponseParser<T> parser, boolean cached, Object tag, String name) {
        this.request = request;
        this.parser = parser;
    }

    public TagRequestRunner(Context context, RequestSpec request, ResponseParser<T> parser) {
        this(context, request, parser, false, null, null);
    }

    /**
     * A listener is kept for all later calls of every runner.
     */
    public static void addListener(CallListener listener) {
        listeners.add(listener);
    }

    /**
     * Synchronized, so concurrent first calls build only one client. Its timeouts are 15 s to
     * connect and 30 s for each read.
     */
    static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
                    .eventListenerFactory(call -> new Metrics()).build();
        }
        return client;
    }

    @SuppressWarnings("unchecked")
    public RequestResult<T> execute() {
        try {
            // getBody is read once, and null means the request is a GET.
            byte[] body = request.getBody();
            Request.Builder builder = new Request.Builder().url(request.getUrl());
            // A body turns the request into a POST with the spec's content type.
            if (body != null) builder.post(RequestBody.create(body, MediaType.parse(request.getContentType())));
            // try-with-resources closes the response, which releases the connection even when the
            // parser throws.
            try (Response response = client().newCall(builder.build()).execute()) {
                // The body is read before the status check, so an error response's body is
                // consumed as well.
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                // Any non-2xx status becomes the result code with a null value, so a 404 gives
                // code 404, and the parser is not called.
                if (!response.isSuccessful()) return new RequestResult<>(response.code());
                // Code 0 marks success; the real HTTP code is passed on to the parser.
                return new RequestResult<>(0, parser.parse(response.code(), bytes));
            }
        } catch (Exception e) {
            // getUrl is called again to build the log message.
            android.util.Log.w("TagRequestRunner", request.getUrl(), e);
            // The raw type lets the exception sit in the value slot, so value holds an Exception
            // rather than a T. Check for code -1 before reading value.
            return new RequestResult(-1, e);
        }
    }

    /** Runs the request on a worker thread and tells the callback how it ended. */
    public void execute(TaskCallback<T> callback) {
        // Each call starts a new thread, and the callback runs on that thread, not on the
        // caller's.
        new Thread(() -> {
            RequestResult<T> result = execute();
            // Only thrown exceptions go to onFailure; an HTTP error such as 500 still reaches
            // onResult with code 500.
            if (result.code == -1 && result.value instanceof Exception) callback.onFailure((Exception) result.value);
            else callback.onResult(result);
        }).start();
    }

    /** Collects a call's timings and hands them to the listeners when it ends. */
    static final class Metrics extends EventListener {
        /**
         * The factory makes one Metrics per call, so these fields are never shared between calls.
         */
        final CallMetrics metrics = new CallMetrics();
        /**
         * Clock marks in milliseconds from now(); every duration below is a difference of two of
         * these marks.
         */
        long start, dnsStart, connectStart, requestStart, responseStart;
        CallMetrics.Attempt attempt;
        CallMetrics.ConnectTimes connect;
        CallMetrics.RequestTimes times;

        static long now() {
            // nanoTime is monotonic, so durations do not jump when the wall clock changes. The
            // division gives whole milliseconds, so 2,500,000 ns becomes 2.
            return System.nanoTime() / 1000000L;
        }

        @Override
        public void callStart(Call call) {
            metrics.callId = ids.incrementAndGet();
            metrics.url = call.request().url();
            start = now();
            // Only one Attempt is made per call, and every connect and request of the call is
            // appended to it.
            attempt = new CallMetrics.Attempt();
            attempt.startAt = start;
            metrics.attempts.add(attempt);
        }

        @Override
        public void dnsStart(Call call, String domain) {
            // A new ConnectTimes entry starts at each DNS lookup.
            connect = new CallMetrics.ConnectTimes();
            attempt.connects.add(connect);
            dnsStart = now();
        }

        @Override
        public void dnsEnd(Call call, String domain, List<InetAddress> addresses) {
            connect.dnsDuration = now() - dnsStart;
        }

        @Override
        public void connectStart(Call call, InetSocketAddress address, Proxy proxy) {
            // An entry is created only if none exists yet. Otherwise the latest entry, from
            // dnsStart or an earlier connect, receives the address.
            if (connect == null) attempt.connects.add(connect = new CallMetrics.ConnectTimes());
            connect.address = address;
            connectStart = now();
        }

        @Override
        public void connectEnd(Call call, InetSocketAddress address, Proxy proxy, Protocol protocol) {
            connect.connectDuration = now() - connectStart;
            attempt.protocol = (byte) protocol.ordinal();
        }

        @Override
        public void requestHeadersStart(Call call) {
            // Each request the call sends gets its own RequestTimes, including the requests that
            // follow redirects.
            times = new CallMetrics.RequestTimes();
            attempt.requests.add(times);
            requestStart = now();
        }

        @Override
        public void requestBodyEnd(Call call, long byteCount) {
            // Measured from the start of the headers, so bodyDuration includes the time spent
            // writing the headers.
            times.bodyDuration = now() - requestStart;
        }

        @Override
        public void requestHeadersEnd(Call call, Request request) {
            times.requestDuration = now() - requestStart;
        }

        @Override
        public void responseHeadersStart(Call call) {
            responseStart = now();
            // An offset from the start of the call. With start 1000, responseStart 1200 and the
            // body ending at 1350, responseAt is 200.
            times.responseAt = responseStart - start;
        }

        @Override
        public void responseHeadersEnd(Call call, Response response) {
            times.headersDuration = now() - responseStart;
            metrics.responseCode = response.code();
            metrics.lastUrl = response.request().url();
        }

        @Override
        public void responseBodyEnd(Call call, long byteCount) {
            // Continuing that example, bodyAt is 350 and responseDuration is 150, which covers
            // both the headers and the body.
            times.bodyAt = now() - start;
            times.responseDuration = now() - responseStart;
        }

        @Override
        public void callEnd(Call call) {
            // OkHttp ends each call with either callEnd or callFailed, and both lead to end.
            end(null);
        }

        @Override
        public void callFailed(Call call, IOException ioe) {
            end(ioe);
        }

        void end(Throwable failure) {
            // completed is true only when no failure was passed. callDuration spans from callStart
            // to now.
            metrics.completed = failure == null;
            metrics.failure = failure;
            metrics.callDuration = now() - start;
            // Every listener receives the same CallMetrics object. A listener that throws a
            // RuntimeException is logged, and the remaining listeners still run.
            for (CallListener listener : listeners) {
                try {
                    listener.onMetrics(metrics);
                } catch (RuntimeException e) {
                    android.util.Log.w("TagRequestRunner", "metrics listener failed", e);
                }
            }
        }
    }
}
