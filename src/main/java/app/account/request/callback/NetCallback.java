/*
 * Receives a request's lifecycle: start, finish, and then either an error code or a result.
 */
package app.account.request.callback;

public interface NetCallback<T> {
    void onStart();

    void onFinish();

    void onError(int code, String message);

    void onSuccess(T result);
}
