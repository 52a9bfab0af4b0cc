package app.metrics;

/** A request's outcome: code 0 and the parsed value, or an error code (HTTP status, or -1 when no answer came). */
public class RequestResult<T> {
    /**
     * 0 means success. When an exception is thrown, TagRequestRunner uses -1 and stores the
     * exception itself in value.
     */
    public int code;
    public T value;

    public RequestResult(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public RequestResult(int code) {
        this(code, null);
    }
}
