/*
 * Keeps one process-wide AccountPartApi that may be set once from any thread.
 */
package app.account.api;

import androidx.annotation.AnyThread;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import app.autostart.util.Strings;

public class AccountApiHolder {

    public static final AtomicReference<AccountPartApi> apiReference = new AtomicReference<>();

    @AnyThread
    public static void setApi(AccountPartApi api) {
        // compareAndSet succeeds only while the reference is still null, so a second call throws
        // AssertionError.
        if (!apiReference.compareAndSet(null, api)) {
            throw new AssertionError(Strings.safeDecodeString(""));
        }
    }
}
