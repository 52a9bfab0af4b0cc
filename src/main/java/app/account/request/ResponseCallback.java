/*
 * Receives the outcome of an enqueued OkHttp call and turns it into NetCallback events for the
 * task's current holder. Failures, unreadable bodies and non-2xx statuses end in onError followed
 * by onFinish; readable successful bodies are decoded to a string, optionally parsed, and passed
 * to onSuccess followed by onFinish. Listener calls run on the main thread, directly when already
 * there or through the task's lazily created Handler, and each outcome is also reported to the
 * event tracker when one is set.
 */
package app.account.request;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.n.account.net.NetException;

import app.account.impl.AccountSdk;
import app.autostart.util.Strings;

//请求回调，结果在主线程分发给监听器
public class ResponseCallback implements Callback {

    public final OkHttpTask task;
    /**
     * Decoded body text, kept in a field so the posted Runnable can read it after onResponse
     * returns.
     */
    public String responseBody;

    public ResponseCallback(OkHttpTask task) {
        this.task = task;
        responseBody = null;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On the main thread the listener is notified at once; otherwise the calls are posted so
        // listeners do not run on OkHttp's worker thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            if (task.holder.listener != null) {
                task.holder.listener.onError(-4113, e.getMessage());
                task.holder.listener.onFinish();
            }
        } else {

            if (task.handler == null) {
                task.handler = new Handler(Looper.getMainLooper());
            }
            task.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (task.holder.listener != null) {
                        task.holder.listener.onError(-4113, e.getMessage());
                        task.holder.listener.onFinish();
                    }
                }
            });
        }

        // The tracker receives the endpoint and the exception message.
        if (AccountSdk.getEventTracker() != null) {
            Bundle data = new Bundle();
            data.putString(Strings.decode(""), task.holder
                    .endpoint);
            data.putString(Strings.decode(""), e.getMessage());
            AccountSdk.getEventTracker().track(67244149, data);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any response, even an error status, restores the timeout retry budget for the task's
        // next request.
        task.retryCount.set(0);
        //进行measage的处理
        ResponseBody body = response.body();
        MediaType contentType = body.contentType();
        byte[] buf = null;
        // Starts from the task's default; a charset named in Content-Type overrides it, and a
        // failure while reading it keeps the default.
        Charset charset = OkHttpTask.getCharset(task);
        if (contentType != null) {
            try {
                charset = contentType.charset(OkHttpTask.getCharset(task));
            } catch (Exception e) {
            }
        }
        try {
            buf = body.bytes();
            responseBody = new String(buf, charset.name());
        } catch (Exception e) {
            // A read or decoding failure is reported like a network failure, with code -4113.
            onFailure(call, new IOException(e.getMessage(), e));
            return;
        }
        // Checked after reading, so the body is consumed first; a 404, for example, becomes
        // onFailure with the message "HTTP 404".
        if (!response.isSuccessful()) {
            onFailure(call, new IOException("HTTP " + response.code()));
            return;
        }

        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {

            if (task.holder.listener != null) {
                try {
                    // Without a parser the raw string goes to onSuccess; with one, parse(false,
                    // text) supplies the value, and a NetException becomes onError with its own
                    // code, with onFinish following either way.
                    task.holder.listener.onSuccess(task.holder
                            .resultParser == null ?
                            responseBody
                            : task.holder
                            .resultParser.parse(false, responseBody));
                } catch (NetException ex) {
                    task.holder.listener.onError(ex.getErrorCode(), ex.getMessage());
                }
                task.holder.listener.onFinish();
            }
        } else {

            if (task.handler == null) {
                task.handler = new Handler(Looper.getMainLooper());
            }
            task.handler.post(new Runnable() {
                @Override
                public void run() {

                    if (task.holder.listener != null) {
                        try {
                            if (task.holder.resultParser == null) {
                                task.holder.listener.onSuccess(responseBody);
                            } else {
                                task.holder.listener.onSuccess(task.holder.resultParser.parse(false, responseBody));
                            }

                        } catch (NetException ex) {
                            task.holder.listener.onError(ex.getErrorCode(), ex.getMessage());
                        }
                        task.holder.listener.onFinish();
                    }
                }
            });
        }

        // Success is tracked under the same event id as failures, with the endpoint as its first
        // value.
        if (AccountSdk.getEventTracker() != null) {
            Bundle data = new Bundle();
            data.putString(Strings.decode(""), task.holder
                    .endpoint);
            data.putString(Strings.decode(""),
                    Strings.decode(""));
            AccountSdk.getEventTracker().track(67244149, data);
        }
    }
}
