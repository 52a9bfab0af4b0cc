/*
 * Runs a quick-login request using a value from the bundle and reports progress to an
 * AuthFlowListener. startLogin drives the whole flow: it signals preparation, sends
 * LoginClient.quickLogin with the host's context, and maps the network callbacks onto listener
 * events. On success it saves the returned CacheRecord. hostOf and loginTypeOf expose the base
 * fields through static accessors.
 */
package app.auth.sdk.login.flow;

import android.os.Bundle;
import app.cache.data.CacheRecord;
import app.account.sdk.core.login.AuthFlowBase;
import app.account.sdk.core.login.AuthFlowListener;
import app.account.sdk.core.login.FlowConfig;
import app.account.request.callback.NetCallback;
import app.autostart.util.Strings;

public class PreLoginHelper extends AuthFlowBase {
    static {
        Strings.decode("");
    }

    public PreLoginHelper(FlowConfig config, int loginType) {
        super(config, loginType);
    }

    public static FlowConfig hostOf(PreLoginHelper flow) {
        return flow.host;
    }

    public static int loginTypeOf(PreLoginHelper flow) {
        return flow.loginType;
    }

    @Override
    public void performLogin(AuthFlowListener listener) {
    }

    @Override
    public void startLogin(Bundle extra, final AuthFlowListener listener) {
        if (listener != null)
            listener.onPrePrepare(loginType);

        // With no bundle there is nothing to send, so preparation closes at once, no request is
        // made and onLoginFailed is not called.
        if (extra == null) {
            if (listener != null)
                listener.onPrepareFinish();
            return;
        }

        final String value = extra.getString(Strings.decode(""));

        LoginClient client = new LoginClient(host.getContext());
        client.quickLogin(value, Strings.decode(""), new NetCallback<CacheRecord>() {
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

                // The server's code and message are dropped; the listener gets -1 with a fixed
                // decoded text.
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(-1, Strings.decode(""));
                }
            }

            @Override
            public void onSuccess(CacheRecord result) {
                // The record is saved with the host context, reached through hostOf from the
                // anonymous callback, before onLoaded runs.
                result.save(hostOf(PreLoginHelper.this).getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoaded(result);
                }
            }
        });
    }
}
