/*
 * Callbacks reporting a login request's start, finish, success and error.
 */
package app.user.session;

public interface SessionListener {
    void onFinish();

    void onStart();

    void onSuccess(String message);

    void onError(Integer code, String message);
}
