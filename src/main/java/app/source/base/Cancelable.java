/*
 * Contract for an operation that can be canceled and has a settable callback source.
 */
package app.source.base;

import app.net.api.ApiCall;
import app.net.api.ApiCallback;

public interface Cancelable<T> {

    void cancel();

    ApiCall<T> getSource();

    void setSource(ApiCallback<T> source);
}
