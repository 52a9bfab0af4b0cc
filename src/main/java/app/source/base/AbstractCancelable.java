/*
 * Base for Cancelable implementations that holds a callback in a public field; result(), and
 * resultOf(), which calls it, never return a value.
 */
package app.source.base;

import app.net.api.ApiCall;
import app.net.api.ApiCallback;

public abstract class AbstractCancelable<T> implements Cancelable<T> {

    public ApiCallback<T> source;

    public static final ApiCall.Result resultOf(AbstractCancelable cancelable) {
        cancelable.result();
        throw null;
    }

    public static final ApiCallback sourceOf(AbstractCancelable cancelable) {
        return cancelable.source;
    }

    // Always throws a NullPointerException.
    public final ApiCall.Result result() {
        throw null;
    }
}
