/*
 * Sends login requests as POST forms to the account server's base URL plus a path. Each public
 * method names its form fields and hands them to send. send builds and runs the request with a
 * parser that turns the data object of the JSON reply into a CacheRecord. The caller's callback is
 * attached to that same request.
 */
package app.auth.sdk.login.flow;

import android.content.Context;

import org.json.JSONException;
import org.n.account.net.NetException;

import app.account.request.JsonApiRequest;
import app.account.request.RequestFactory;
import app.account.request.callback.NetCallback;
import app.cache.data.CacheRecord;
import app.identity.util.ApiEndpoints;
import okhttp3.FormBody;

/** The login flows' requests to the account server; each answers the signed-in record. */
final class LoginClient {
    private static final int POST = 17;
    private final Context context;

    LoginClient(Context context) {
        this.context = context;
    }

    void login(String account, int type, String path, String password, NetCallback<CacheRecord> callback) {
        send(path, callback, "type", type, "account", account, "password", password);
    }

    void login(String account, boolean remember, int type, String path, NetCallback<CacheRecord> callback) {
        // Booleans and ints are sent as text: remember true and type 2 become true and 2.
        send(path, callback, "type", type, "account", account, "remember", remember);
    }

    void quickLogin(String code, String path, NetCallback<CacheRecord> callback) {
        send(path, callback, "code", code);
    }

    void login(String code, String path, NetCallback<CacheRecord> callback) {
        send(path, callback, "code", code);
    }

    void loginWithType(String account, int type, String path, String code, NetCallback<CacheRecord> callback) {
        send(path, callback, "type", type, "account", account, "code", code);
    }

    void loadRecord(String token, int type, NetCallback<CacheRecord> callback) {
        send("", callback, "type", type, "token", token);
    }

    /**
     * Fields alternate name and value, so the array must have even length with a String at every
     * even index. A pair whose value is null is left out, so code null sends an empty form.
     */
    private void send(String path, NetCallback<CacheRecord> callback, Object... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            if (fields[i + 1] != null) form.add((String) fields[i], String.valueOf(fields[i + 1]));
        }
        // Built and executed in one chain, with the parser below and the caller's callback.
        RequestFactory.create(context).toBuilder()
                .method(POST)
                .url(ApiEndpoints.getInstance(context).resolveBaseUrl() + path)
                .withBodyObject(form.build())
                .setResultParser(new JsonApiRequest<CacheRecord>(context) {
                    @Override
                    public CacheRecord parseResponse(String result) throws NetException {
                        try {
                            // The record is read from the data object of json, the parsed reply
                            // that JsonApiRequest provides.
                            return new CacheRecord(json.getJSONObject("data"));
                        } catch (JSONException e) {
                            // A reply without a usable data object becomes a NetException carrying
                            // its message and its code, or -4115 when it has no code.
                            throw new NetException(json.optInt("code", -4115), json.optString("message"));
                        }
                    }
                })
                .setCallback(callback)
                .build()
                .execute();
    }
}
