/*
 * Logs in from the arguments bundle that setArguments stores, either with an account and password
 * or with stored account data and a remember flag. execute reports onPrePrepare first. If the
 * arguments or both identifiers are missing, it ends with onPrepareFinish alone. Otherwise it
 * starts a LoginClient request whose callbacks relay onPreLogin, then onPrepareFinish followed by
 * onLoginSuccess or onLoginFailed. setArguments has to run before execute, or no request is made.
 * The static helpers give the anonymous callbacks access to requestCode and config, and let them
 * write record.
 */
package app.auth.sdk.login.flow;

import android.os.Bundle;
import android.text.TextUtils;
import app.auth.sdk.login.AuthFlowBase;
import app.auth.sdk.login.AuthFlowListener;
import app.auth.sdk.login.FlowConfig;
import app.cache.data.CacheRecord;
import app.account.request.callback.NetCallback;
import app.autostart.util.Strings;

public class LoginHandler extends AuthFlowBase {
    /**
     * Written by setArguments and read by execute; while it is null, execute stops right after
     * onPrePrepare.
     */
    public Bundle arguments;

    static {
        Strings.decode("");
    }

    public LoginHandler(FlowConfig config, int requestCode) {
        super(config, requestCode);
    }

    @Override
    public void execute(final AuthFlowListener listener) {
        if (listener != null) {
            listener.onPrePrepare(requestCode);
        }
        // Without a bundle there is nothing to log in with, so onPrepareFinish is sent at once to
        // pair with the onPrePrepare above.
        if (arguments == null) {
            if (listener != null) {
                listener.onPrepareFinish();
            }
            return;
        }
        String account = arguments.getString(Strings.decode(""));
        String password = arguments.getString(Strings.decode(""));
        // A non-empty account takes priority even when an account id is also present; the password
        // is passed on as read, so it is null if the bundle lacks that key.
        if (!TextUtils.isEmpty(account)) {
            loginWithCredentials(account, password, listener);
        } else {
            String accountId = arguments.getString(Strings.decode(""));
            boolean isRemember = arguments.getBoolean(Strings.decode(""));//是否记住。默认false
            if (!TextUtils.isEmpty(accountId)) {
                loginWithRemember(accountId, isRemember, listener);
            } else if (listener != null) {
                listener.onPrepareFinish();
            }
        }
    }

    @Override
    public void setArguments(Bundle arguments, AuthFlowListener listener) {
        // Keeps its own reference for execute, and still hands the bundle and listener to the
        // superclass.
        this.arguments = arguments;
        super.setArguments(arguments, listener);
    }

    /**
     * Sends the account, password and this handler's requestCode through a new LoginClient. On
     * success the returned record is stored in record before listeners hear of it. In both
     * outcomes onPrepareFinish precedes the result callback.
     */
    public final void loginWithCredentials(String account, String password, final AuthFlowListener listener) {
        LoginClient client = new LoginClient(config.getContext());
        client.login(account, requestCode, Strings.decode(""), password, new NetCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(requestCodeOf(LoginHandler.this));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onSuccess(CacheRecord record) {
                setRecord(LoginHandler.this, record);
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }
        });
    }

    public static int requestCodeOf(LoginHandler host) {
        return host.requestCode;
    }

    /**
     * Logs in with stored account data instead of a password. This path does not fill record.
     */
    public final void loginWithRemember(String tokenData, final boolean remember, final AuthFlowListener listener) {
        LoginClient client = new LoginClient(config.getContext());
        client.login(tokenData, remember, requestCode, Strings.decode(""), new NetCallback<CacheRecord>() {
            @Override
            public void onStart() {
                if (listener != null) {
                    listener.onPreLogin(readRequestCode(LoginHandler.this));
                }
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onError(int code, String errMsg) {
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginFailed(code, errMsg);
                }
            }

            @Override
            public void onSuccess(CacheRecord record) {
                // When remember is false the record is saved to the config's context with a true
                // flag. When it is true the record goes to the listener unsaved.
                if (!remember) {
                    record.save(getHost(LoginHandler.this).getContext(), true);
                }
                if (listener != null) {
                    listener.onPrepareFinish();
                    listener.onLoginSuccess(record);
                }
            }
        });
    }

    public static int readRequestCode(LoginHandler host) {
        return host.requestCode;
    }

    /**
     * Assigns and returns the same record, so the call also works as an expression.
     */
    public static CacheRecord setRecord(LoginHandler host, CacheRecord record) {
        return host.record = record;
    }

    /**
     * Holds the record from the last successful credentials login; it stays null until then.
     */
    public CacheRecord record;

    public static FlowConfig getHost(LoginHandler host) {
        return host.config;
    }
}
