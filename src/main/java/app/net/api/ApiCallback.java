/*
 * Receives either a result or an error with a code and message; onError also passes a result
 * value.
 */
package app.net.api;

public interface ApiCallback<T> {

    void onResult(T result);

    void onError(T result, int code, String message);

}
