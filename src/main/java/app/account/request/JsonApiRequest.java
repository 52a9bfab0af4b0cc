/*
 * Checks a raw response before a subclass builds the result: null, empty or malformed JSON throws
 * NetException -4115, and an error code notifies the SDK error listener and then throws
 * NetException with that code and message.
 */
package app.account.request;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.net.NetException;

import app.account.impl.AccountSdk;
import app.account.request.callback.ResultParser;
import app.autostart.util.Strings;

public abstract class JsonApiRequest<T> implements ResultParser<T> {
    public Context context;
    public JSONObject json;
    public int code;
    public String message;

    public JsonApiRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract T parseResponse(String result) throws NetException;

    @Override
    public T parse(boolean success, String responseJson) throws NetException {
        if (responseJson == null || responseJson.isEmpty()) {
            throw new NetException(-4115, Strings.decode(""));
        }
        try {
            // 解析JSON
            json = new JSONObject(responseJson);
            // If the code field is absent, the value is -4112, which the check below lets through
            // just like 0.
            code = json.optInt(Strings.decode(""), -4112);
            message = json.optString(Strings.decode(""));

            if (code != 0 && code != -4112) {
                if (AccountSdk.getErrorListener() != null) {
                    AccountSdk.getErrorListener().onError(context, code, message);
                }

                // This is thrown inside the try, but it is not a JSONException, so the catch below
                // lets it pass unchanged.
                throw new NetException(code, message);
            }
        } catch (JSONException e) {
            throw new NetException(-4115, "");
        }
        // The subclass receives the raw string, and the json, code and message fields are already
        // set for it to use.
        return parseResponse(responseJson);
    }
}
