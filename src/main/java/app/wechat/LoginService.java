/*
 * Login entry point. Factory returns a LoginService only for type 9, and each login it runs
 * creates a new PreLoginHelper.
 */
package app.wechat;

import android.app.Activity;
import android.os.Bundle;

import org.n.account.core.exception.NotAllowLoginException;

import app.auth.sdk.login.flow.PreLoginHelper;

/** Signs in with a code from an outside account (type 9: WeChat) through the account server. */
public interface LoginService {
    void login(Bundle args, LoginCallback callback);

    final class Factory {
        public static LoginService createLoginService(Activity activity, int type) throws NotAllowLoginException {
            // Any other type throws before anything is built.
            if (type != 9) throw new NotAllowLoginException(type);
            // The helper's supplier always returns the activity captured here.
            return (args, callback) -> new PreLoginHelper(() -> activity, type).startLogin(args, callback);
        }
    }
}
