/*
 * Starts a PreLoginHelper sign-in for the given type, with the code placed in a Bundle, and turns
 * the helper's listener callbacks into NetCallback calls. onPrePrepare becomes onStart,
 * onPrepareFinish becomes onFinish, a failure becomes onError, and a loaded record becomes
 * onSuccess wrapped in a BoundAccount.
 */
package app.cache.data;

import android.app.Activity;
import android.os.Bundle;

import app.account.request.callback.NetCallback;
import app.account.sdk.core.login.AuthFlowListener;
import app.auth.sdk.login.flow.PreLoginHelper;
import app.autostart.util.Strings;

/** Binds an outside account's code (type) to an account on the account server. */
public class AccountBinder {
    private final Activity activity;

    public AccountBinder(Activity activity) {
        this.activity = activity;
    }

    public void request(int type, Object a, String code, Object b, Object c, Object d, Object e, final NetCallback<BoundAccount> callback) {
        Bundle args = new Bundle();
        args.putString(Strings.decode(""), code);
        // The helper receives a lambda that returns the activity rather than the activity itself,
        // and the type selects which sign-in flow runs.
        new PreLoginHelper(() -> activity, type).startLogin(args, new AuthFlowListener() {
            public void onPrePrepare(int requestCode) {
                callback.onStart();
            }

            public void onPrepareFinish() {
                callback.onFinish();
            }

            // onPreLogin has no NetCallback counterpart, so nothing is reported at that step.
            public void onPreLogin(int requestCode) {
            }

            // The failure code and message reach the callback unchanged.
            public void onLoginFailed(int code, String message) {
                callback.onError(code, message);
            }

            public void onLoaded(CacheRecord record) {
                callback.onSuccess(new BoundAccount(record));
            }
        });
    }
}
