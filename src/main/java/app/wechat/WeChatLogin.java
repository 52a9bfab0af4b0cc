/*
 * Runs a WeChat sign-in. startLogin stores the callback, sets request code 1024 and sends an
 * authorization request through the WeChat SDK. The answer arrives as a broadcast to
 * resultReceiver, which each instance registers only once. The receiver reads the auth code and,
 * by request code, either logs in through LoginService or sends the code to AccountBinder. wxApi
 * is created lazily from the app id that WxAppRegistrar.register must have stored first.
 */
package app.wechat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.n.account.core.exception.NotAllowLoginException;

import app.account.request.callback.NetCallback;
import app.wechat.LoginCallback;
import app.wechat.LoginService;
import app.cache.data.AccountBinder;
import app.cache.data.BoundAccount;

import app.autostart.util.Strings;

/**
 * 微信登录
 *
 */
public class WeChatLogin {

    public IWXAPI wxApi;

    public long loginStartTime = 0L;

    public Activity activity;
    public LoginService loginApi;

    /**
     * Decides what resultReceiver does with the auth code: 1024 logs in, 1025 requests through
     * AccountBinder, and any other value drops the code.
     */
    public int requestCode;
    public LoginCallback callback;
    public NetCallback<BoundAccount> requestListener;
    /**
     * Stops resultReceiver from being registered again when sendWeChatAuth runs more than once.
     */
    public boolean receiverRegistered;

    public WeChatLogin(Activity activity) {
        this.activity = activity;
    }

    /**
     * Creates the login service for type 9 and passes the auth code in a bundle. A
     * NotAllowLoginException becomes onLoginFailed with code -1 and the exception message.
     */
    public final void loginWithAuthCode(String authCode) {
        try {
            loginApi = LoginService.Factory.createLoginService(activity, 9);

            Bundle bundle = new Bundle();
            bundle.putString(Strings.safeDecodeString(""), authCode);

            loginApi.login(bundle, callback);
        } catch (NotAllowLoginException e) {
            e.printStackTrace();
            if (callback != null) callback.onLoginFailed(-1, e.getMessage());
        }

    }

    public BroadcastReceiver resultReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a null intent or one carrying a different action.
            if (intent == null || !intent.getAction().equals(Strings.safeDecodeString(""))) {
                return;
            }

            String authCode = intent.getStringExtra(Strings.safeDecodeString(""));
            // A null or empty code fails both listeners that are set with -100 and returns, so
            // neither login path runs.
            if (TextUtils.isEmpty(authCode)) {
                if (callback != null) {
                    callback.onLoginFailed(-100, Strings.safeDecodeString(""));
                }

                if (requestListener != null) {
                    requestListener.onError(-100, Strings.safeDecodeString(""));
                }

                return;
            }


            // 1024: log in through LoginService, 1025: request through AccountBinder
            if (requestCode == 1024) {
                loginWithAuthCode(authCode);
            } else if (requestCode == 1025) {
                requestLogin(authCode);
            }

        }
    };

    public final void sendWeChatAuth() {
        if (!receiverRegistered) {
            IntentFilter intentFilter = new IntentFilter(Strings.safeDecodeString(""));
            // On Android 13 and later a dynamic receiver must state its export mode.
            // RECEIVER_NOT_EXPORTED stops other apps from delivering this broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(resultReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(resultReceiver, intentFilter);
            }
            receiverRegistered = true;
        }

        // The API object is created once and then reused. It needs WxAppRegistrar.appId to be set
        // beforehand.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(activity, WxAppRegistrar.appId, false);
        }

        final SendAuth.Req req = new SendAuth.Req();
        req.scope = Strings.safeDecodeString("");
        req.state = Strings.safeDecodeString("");
        wxApi.sendReq(req);

    }

    public final void requestLogin(String authCode) {
        // Passes the code to AccountBinder with type 9 and null for the other arguments. The
        // result goes to requestListener.
        new AccountBinder(activity).request(9, null, authCode, null, null, null, null, requestListener);
    }

    /**
     * The callback and request code are stored before the request is sent, because resultReceiver
     * reads them later.
     */
    public void startLogin(LoginCallback callback) {
        this.callback = callback;
        requestCode = 1024;

        sendWeChatAuth();
    }
}
