/*
 * Reads and clears the signed-in account, which is kept as JSON under the key current in the
 * CacheRecord.STORE shared preferences. loadAccount is the only read path. ensureSynced reports
 * its result straight to an AuthFlowListener. refreshUser sends the stored token to
 * RestoreLoginHandler and maps that flow's callbacks onto a NetCallback. Nothing here writes the
 * record.
 */
package account.db;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import app.account.request.callback.NetCallback;
import app.auth.sdk.login.AuthFlowListener;
import app.auth.sdk.login.flow.RestoreLoginHandler;
import app.autostart.util.Strings;
import app.cache.data.CacheRecord;

/** The signed-in account as stored on this device (CacheRecord.save), and its session refresh. */
public final class AccountDb {
    private AccountDb() {
    }

    public static CacheRecord loadAccount(Context context) {
        // A missing key yields null. Malformed JSON or a failing CacheRecord constructor is caught
        // and also yields null, so callers see either a record or null.
        String json = context.getSharedPreferences(CacheRecord.STORE, Context.MODE_PRIVATE).getString("current", null);
        try {
            return json == null ? null : new CacheRecord(new JSONObject(json));
        } catch (Exception e) {
            return null;
        }
    }

    public static void remove(Context context) {
        // apply writes to disk asynchronously, but SharedPreferences updates its in-memory copy at
        // once, so a following loadAccount already returns null.
        context.getSharedPreferences(CacheRecord.STORE, Context.MODE_PRIVATE).edit().remove("current").apply();
    }

    /** Hands the stored account to the listener, or tells it that no one is signed in. */
    public static void ensureSynced(Context context, AuthFlowListener listener) {
        // The record is loaded even when the listener is null; in that case nothing is reported.
        CacheRecord record = loadAccount(context);
        if (listener == null) return;
        // With no stored account the listener gets code -1 and an empty message.
        if (record != null) listener.onLoginSuccess(record);
        else listener.onLoginFailed(-1, "");
    }

    /** Renews the stored account's session with the account server; answers its token. */
    public static void refreshUser(final Context context, final NetCallback<String> callback) {
        CacheRecord record = loadAccount(context);
        // With no stored account, the callback still gets onStart, onError with code -1, and
        // onFinish. Callers therefore see the same start and finish bracket as for a real request.
        if (record == null) {
            callback.onStart();
            callback.onError(-1, "");
            callback.onFinish();
            return;
        }
        Bundle args = new Bundle();
        // The stored token is passed under a key produced by Strings.decode.
        args.putString(Strings.decode(""), record.token);
        new RestoreLoginHandler(() -> context, 12).setArguments(args, new AuthFlowListener() {
            @Override
            public void onPrePrepare(int requestCode) {
                // The flow's onPrePrepare opens the NetCallback with onStart. onPrepareFinish and
                // onPreLogin have no NetCallback counterpart.
                callback.onStart();
            }

            @Override
            public void onPrepareFinish() {
            }

            @Override
            public void onPreLogin(int requestCode) {
            }

            @Override
            public void onLoginFailed(int code, String message) {
                callback.onError(code, message);
                callback.onFinish();
            }

            @Override
            public void onLoginSuccess(CacheRecord record) {
                // Success answers the token of the record the flow returns, not the one that was
                // sent.
                callback.onSuccess(record.token);
                callback.onFinish();
            }
        });
    }
}
