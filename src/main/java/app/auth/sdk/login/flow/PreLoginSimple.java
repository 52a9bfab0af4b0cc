/*
 * Runs the same flow as the quick-login variant but calls LoginClient.login. startLogin signals
 * preparation, reads one value from the bundle, sends the request with the host's context and
 * turns the network callbacks into listener events. On success the CacheRecord is saved before the
 * listener is told. On failure the listener gets a fixed code.
 */
package app.auth.sdk.login.flow;

import android.os.Bundle;
import app.cache.data.CacheRecord;
import app.account.sdk.core.login.AuthFlowBase;
import app.account.sdk.core.login.AuthFlowListener;
import app.account.sdk.core.login.FlowConfig;
import app.account.request.callback.NetCallback;
import app.autostart.util.Strings;

public class PreLoginSimple extends AuthFlowBase {
    static {
        Strings.decode("");
    }

    public PreLoginSimple(FlowConfig config, int loginType) {
        super(config, loginType);
    }

    public static FlowConfig hostOf(PreLoginSimple flow) {
        return flow.host;
    }

    public static int loginTypeOf(PreLoginSimple flow) {
        return flow.loginType;
    }

    @Override
    public void performLogin(AuthFlowListener listener) {
    }

    @Override
    public void startLogin(Bundle extra, final AuthFlowListener listener) {
        if (listener != null)
            listener.onPrePrepare(loginType);

        // A null bundle ends the flow at once: onPrepareFinish pairs with the onPrePrepare call
        // above, and no network request is made.
        if (extra == null) {
            if (listener != null)
                listener.onPrepareFinish();
            return;
        }

        final String value = extra.getString(Strings.decode(""));

        LoginClient client = new LoginClient(host.getContext());
        client.login(value, Strings.decode(""), new NetCallback<CacheRecord>() {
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

                // Unlike the quick-login variant, the server message is passed through, but the
                // code is always replaced by -101.
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(-101, message);
                }
            }

            @Override
            public void onSuccess(CacheRecord result) {
                // Saving comes first, with the host context fetched through hostOf, so the record
                // is stored before onLoaded runs.
                result.save(hostOf(PreLoginSimple.this).getContext(), true);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoaded(result);
                }
            }
        });
    }
}
