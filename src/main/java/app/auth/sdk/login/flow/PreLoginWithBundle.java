/*
 * Keeps the bundle handed to startLogin and later uses it in performLogin to send
 * LoginClient.loginWithType with an account, this flow's login type and an auth code. Network
 * callbacks become listener events. On success the returned CacheRecord is kept in session and,
 * depending on the SDK settings, saved. savedBundle is the state the two entry points share, so
 * startLogin must run before performLogin for a request to be sent.
 */
package app.auth.sdk.login.flow;

import android.os.Bundle;
import app.account.impl.AccountSdk;
import app.cache.data.CacheRecord;
import app.account.sdk.core.login.AuthFlowBase;
import app.account.sdk.core.login.AuthFlowListener;
import app.account.sdk.core.login.FlowConfig;
import app.account.request.callback.NetCallback;
import app.autostart.util.Strings;

public class PreLoginWithBundle extends AuthFlowBase {
    public CacheRecord session;

    static {
        Strings.decode("");
    }

    public PreLoginWithBundle(FlowConfig config, int loginType) {
        super(config, loginType);
    }

    public static FlowConfig hostOf(PreLoginWithBundle flow) {
        return flow.host;
    }

    public static int loginTypeOf(PreLoginWithBundle flow) {
        return flow.loginType;
    }

    public static CacheRecord setSession(PreLoginWithBundle flow, CacheRecord session) {
        flow.session = session;
        return session;
    }

    public static int getLoginType(PreLoginWithBundle flow) {
        return flow.loginType;
    }

    @Override
    public void performLogin(final AuthFlowListener listener) {
        if (listener != null)
            listener.onPrePrepare(loginType);

        // If startLogin was never called or was given null, preparation closes and no request goes
        // out.
        if (savedBundle == null) {
            if (listener != null)
                listener.onPrepareFinish();
            return;
        }

        final String account = savedBundle.getString(Strings.decode(""));
        final String authCode = savedBundle.getString(Strings.decode(""));

        LoginClient client = new LoginClient(host.getContext());
        final int type = loginType;
        client.loginWithType(account, type, Strings.decode(""), authCode, new NetCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null)
                    listener.onPreLogin(loginType);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String message) {
                if (listener != null) {
                    // Login type 7 with error 40004 leaves the prepare state open.
                    if (PreLoginWithBundle.getLoginType(PreLoginWithBundle.this) == 7 && code == 40004) {
                        //do nothing
                    } else {
                        listener.onPrepareFinish();
                    }
                    // Unlike the other flows, the server's own code and message reach the
                    // listener.
                    listener.onLoginFailed(code, message);
                }

            }

            @Override
            public void onSuccess(final CacheRecord record) {
                // The record is stored on the flow before any listener call, so session is set
                // even when listener is null.
                PreLoginWithBundle.setSession(PreLoginWithBundle.this, record);
                // Whether the record is saved on the device depends on the SDK-wide setting, not
                // on anything in this flow.
                if (AccountSdk.getSettings().isRecordSaved())
                    record.save(hostOf(PreLoginWithBundle.this).getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoaded(record);
                }
            }
        });

    }

    public Bundle savedBundle;

    @Override
    public void startLogin(Bundle state, AuthFlowListener listener) {
        // This is assigned before delegating, so the bundle is already in place if the base
        // startLogin leads to performLogin.
        savedBundle = state;
        super.startLogin(state, listener);
    }
}
