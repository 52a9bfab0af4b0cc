package app.net.api;

public interface Callback2<T> {

    void onResult(T result);

    void onError(T result, int code, String message);

}
