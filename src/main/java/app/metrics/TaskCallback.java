/*
 * Each execute(callback) calls exactly one method: onFailure for a thrown exception, onResult
 * otherwise.
 */
package app.metrics;

/** Hears how a TagRequestRunner's request ended. */
public interface TaskCallback<T> {
    void onResult(RequestResult<T> result);

    void onFailure(Exception exception);
}
