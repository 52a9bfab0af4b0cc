/*
 * Checked exception pairing the server's numeric code, fixed at construction, with its message;
 * callers branch on getErrorCode.
 */
package org.n.account.net;

/** An account request's error: the server's code and message. */
public class NetException extends Exception {
    private final int errorCode;

    public NetException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
