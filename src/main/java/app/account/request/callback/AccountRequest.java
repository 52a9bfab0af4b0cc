/*
 * A request is changed through toBuilder, then sent with execute.
 */
package app.account.request.callback;

/** An account request: built through its builder, then executed. */
public interface AccountRequest<T> {
    RequestBuilder<T> toBuilder();

    void execute();
}
