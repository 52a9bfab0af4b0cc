/*
 * Resolves the base URL for account requests and holds one process-wide store. A non-empty server
 * URL from the SDK settings wins; otherwise the store is asked for KEY_HOST, with the settings
 * host passed as the fallback argument.
 */
package app.identity.util;

import android.content.Context;
import android.text.TextUtils;

import app.account.impl.AccountSdk;
import com.vendor.core.store.BaseStore;
import app.autostart.util.Strings;

public class ApiEndpoints extends BaseStore {
    public static final String KEY_HOST;
    public static volatile ApiEndpoints instance;

    @Override
    public String resolveBaseUrl() {
        String serverUrl = AccountSdk.getSettings().getServerUrl();
        if (!TextUtils.isEmpty(serverUrl)) {
            return serverUrl;
        }

        return getValue(KEY_HOST, AccountSdk.getSettings().getHost());
    }

    public ApiEndpoints(Context context, boolean enabled) {
        super(context, Strings.decode(""), Strings.decode(""), enabled);
    }

    /**
     * Double-checked locking on the volatile field creates the store once, from the application
     * context. Later calls ignore their context, and AccountSdk.isEnabled() is read only at that
     * first creation.
     */
    public static ApiEndpoints getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiEndpoints.class) {
                if (instance == null) {
                    instance = new ApiEndpoints(context.getApplicationContext(), AccountSdk.isEnabled());
                }
            }
        }
        return instance;
    }

    static {
        Strings.decode("");
        KEY_HOST = Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
        Strings.decode("");
    }
}
