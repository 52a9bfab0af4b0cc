// Stand-in for the JS-bridge SDK (com.chaos): a result handed back to the page.
package com.chaos.library;

public class PluginResult {
    public enum Status { OK, ERROR }

    public final Status status;
    public final String message;

    public PluginResult(Status status, String message) {
        this.status = status;
        this.message = message;
    }
}
