/*
 * Checked exception whose message carries the refused type: type 3 gives "login type 3".
 */
package org.n.account.core.exception;

/** A sign-in type this app does not offer. */
public class NotAllowLoginException extends Exception {
    public NotAllowLoginException(int type) {
        super("login type " + type);
    }
}
