// Stand-in for the JS-bridge SDK (com.chaos): answers one call of the page.
package com.chaos.library;

public class CallbackContext {
    public PluginResult result;

    public void sendPluginResult(PluginResult result) {
        this.result = result;
    }
}
