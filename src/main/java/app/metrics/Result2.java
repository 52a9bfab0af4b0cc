package app.metrics;

/** A request's outcome: code 0 and the parsed value, or an error code (HTTP status, or -1 when no answer came). */
public class Result2<T> {
    public int code;
    public T value;

    public Result2(int code, T value) {
        this.code = code;
        this.value = value;
    }

    public Result2(int code) {
        this(code, null);
    }
}
