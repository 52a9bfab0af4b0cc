/*
 * Base for login flows that holds the configuration and the request code. setArguments ignores the
 * arguments and calls execute directly with the listener.
 */
package app.auth.sdk.login;

import android.os.Bundle;

/** A login flow: given its arguments, then run. */
public abstract class AuthFlowBase {
    public final FlowConfig config;
    public final int requestCode;

    public AuthFlowBase(FlowConfig config, int requestCode) {
        this.config = config;
        this.requestCode = requestCode;
    }

    public abstract void execute(AuthFlowListener listener);

    public void setArguments(Bundle arguments, AuthFlowListener listener) {
        execute(listener);
    }
}
