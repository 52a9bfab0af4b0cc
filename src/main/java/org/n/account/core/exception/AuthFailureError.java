/*
 * Checked, message-only exception, so callers must catch or declare it.
 */
package org.n.account.core.exception;

/** A request that can't be signed: no signed-in account, or its keys are missing. */
public class AuthFailureError extends Exception {
    public AuthFailureError(String message) {
        super(message);
    }
}
