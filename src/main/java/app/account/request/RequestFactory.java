/*
 * Hands out a fresh OkHttpTask, bound to the application context, on every create call.
 */
package app.account.request;

import android.content.Context;

import app.account.request.callback.AccountRequest;

//用于构建请求
public class RequestFactory {

    public static <T> AccountRequest create(Context context) {
        return new OkHttpTask(context);
    }
}
