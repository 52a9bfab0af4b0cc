/*
 * Callbacks a login flow sends as it prepares, starts logging in, fails with a code and message,
 * or succeeds with a record.
 */
package app.auth.sdk.login;

import app.cache.data.CacheRecord;

/** A login flow's progress, as the sign-in screen shows it. */
public interface AuthFlowListener {
    void onPrePrepare(int requestCode);

    void onPrepareFinish();

    void onPreLogin(int requestCode);

    void onLoginFailed(int code, String message);

    void onLoginSuccess(CacheRecord record);
}
