package app.account.request.callback;

/** An account request: built through its builder, then executed. */
public interface Call2<T> {
    RequestBuilder<T> toBuilder();

    void execute();
}
