package app.account.request;

import android.content.Context;

import app.account.request.callback.Call2;

//用于构建请求
public class RequestFactory {

    public static <T> Call2 create(Context context) {
        return new OkHttpTask(context);
    }
}
