/*
 * Base for login flows that holds the host configuration and the login type. startLogin ignores
 * the saved state and calls performLogin directly with the listener.
 */
package app.account.sdk.core.login;

import android.os.Bundle;

/** A login flow: given its arguments, then run. */
public abstract class AuthFlowBase {
    public final FlowConfig host;
    public final int loginType;

    public AuthFlowBase(FlowConfig host, int loginType) {
        this.host = host;
        this.loginType = loginType;
    }

    public abstract void performLogin(AuthFlowListener listener);

    public void startLogin(Bundle state, AuthFlowListener listener) {
        performLogin(listener);
    }
}
