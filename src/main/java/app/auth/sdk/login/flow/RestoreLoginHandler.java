/*
 * Restores a login from a token in the bundle as soon as setArguments is called. It reports
 * onPrePrepare, and if the bundle is null it ends there with onPrepareFinish. Otherwise it asks
 * LoginClient.loadRecord for a record and relays onPreLogin, then onPrepareFinish followed by
 * onLoginSuccess or onLoginFailed.
 */
package app.auth.sdk.login.flow;

import android.os.Bundle;
import app.auth.sdk.login.AuthFlowBase;
import app.auth.sdk.login.AuthFlowListener;
import app.auth.sdk.login.FlowConfig;
import app.cache.data.CacheRecord;
import app.account.request.callback.NetCallback;
import app.autostart.util.Strings;

public class RestoreLoginHandler extends AuthFlowBase {
    static {
        Strings.decode("");
    }

    public RestoreLoginHandler(FlowConfig config, int requestCode) {
        super(config, requestCode);
    }

    /**
     * Left empty because the whole flow runs inside setArguments; calling execute starts nothing.
     */
    @Override
    public void execute(AuthFlowListener listener) {

    }

    @Override
    public void setArguments(Bundle arguments, final AuthFlowListener listener) {
        if (listener != null) {
            listener.onPrePrepare(requestCode);
        }
        if (arguments == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String token = arguments.getString(Strings.decode(""));
        final LoginClient client = new LoginClient(config.getContext());
        // Passes a fixed 12 to loadRecord rather than this handler's requestCode.
        client.loadRecord(token, 12, new NetCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(getRequestCode(RestoreLoginHandler.this));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    // Every failure is reported with code -101; the error code from the request is
                    // dropped, while its message is kept.
                    listener.onLoginFailed(-101, errMsg);
                }
            }

            @Override
            public void onSuccess(CacheRecord record) {
                // A restored record is always saved to the config's context before listeners are
                // told, whereas LoginHandler saves only when remember is false.
                record.save(getHost(RestoreLoginHandler.this).getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }
        });
    }

    public static int getRequestCode(RestoreLoginHandler host) {
        return host.requestCode;
    }

    public static FlowConfig getHost(RestoreLoginHandler host) {
        return host.config;
    }
}
