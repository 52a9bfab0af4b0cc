package app.metrics;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Runs one HTTP request that a RequestSpec builds and a ResponseParser reads. */
public class TagRequestRunner<T> {
    public interface RequestSpec {
        String getUrl();

        /** The body to POST, or null for a GET. */
        byte[] getBody();

        String getContentType();
    }

    public interface ResponseParser<T> {
        T parse(int httpCode, byte[] body) throws Exception;
    }

    private static OkHttpClient client;
    private final RequestSpec request;
    private final ResponseParser<T> parser;

    public TagRequestRunner(Context context, RequestSpec request, ResponseParser<T> parser) {
        this.request = request;
        this.parser = parser;
    }

    static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
        return client;
    }

    /** Code 0 and the parsed value; else the HTTP status, or -1 and the error when no answer came. */
    @SuppressWarnings("unchecked")
    public Result2<T> execute() {
        try {
            byte[] body = request.getBody();
            Request.Builder b = new Request.Builder().url(request.getUrl());
            if (body != null) b.post(RequestBody.create(body, MediaType.parse(request.getContentType())));
            try (Response response = client().newCall(b.build()).execute()) {
                byte[] bytes = response.body() == null ? new byte[0] : response.body().bytes();
                if (!response.isSuccessful()) return new Result2<>(response.code());
                return new Result2<>(0, parser.parse(response.code(), bytes));
            }
        } catch (Exception e) {
            return new Result2(-1, e);
        }
    }

    /** Runs the request on a worker thread and tells the callback how it ended. */
    public void execute(TaskCallback<T> callback) {
        new Thread(() -> {
            Result2<T> result = execute();
            if (result.code == -1 && result.value instanceof Exception) callback.onFailure((Exception) result.value);
            else callback.onResult(result);
        }).start();
    }
}
