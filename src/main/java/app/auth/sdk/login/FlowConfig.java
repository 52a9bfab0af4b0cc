/*
 * Supplies the Android Context that a login flow uses.
 */
package app.auth.sdk.login;

import android.content.Context;

/** What a login flow runs in. */
public interface FlowConfig {
    Context getContext();
}
