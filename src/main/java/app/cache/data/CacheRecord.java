/*
 * Parses an account from JSON and writes it back to private SharedPreferences using the same key
 * names, so a saved string can be read again by the constructor.
 */
package app.cache.data;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/** The signed-in account: its id, session token and the keys its requests are signed with. */
public class CacheRecord {
    public static final String STORE = "account";
    public String id;
    public String token;
    public String publicKey;
    public String secret;
    /** Made from a WeChat sign-in code. */
    public boolean wechat;

    /**
     * If id or token is absent, the constructor throws JSONException. Missing key, secret and
     * wechat fall back to empty strings and false.
     */
    public CacheRecord(JSONObject json) throws JSONException {
        id = json.getString("id");
        token = json.getString("token");
        publicKey = json.optString("key");
        secret = json.optString("secret");
        wechat = json.optBoolean("wechat");
    }

    /** Not bound to a WeChat account: the account server made it without a WeChat code. */
    public boolean isFolderType() {
        return !wechat;
    }

    /** Saves this record as the signed-in account. */
    public void save(Context context, boolean current) {
        try {
            String json = new JSONObject().put("id", id).put("token", token).put("key", publicKey).put("secret", secret).put("wechat", wechat).toString();
            // When current is true, the record is stored under the fixed key current, replacing
            // the previous signed-in account; otherwise it is stored under its id, so each id
            // keeps its own entry. apply writes asynchronously.
            context.getSharedPreferences(STORE, Context.MODE_PRIVATE).edit().putString(current ? "current" : id, json).apply();
        } catch (JSONException ignored) {
        }
    }
}
