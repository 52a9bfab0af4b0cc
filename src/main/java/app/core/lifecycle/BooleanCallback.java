/*
 * A callback that is handed a single boolean outcome.
 */
package app.core.lifecycle;

public interface BooleanCallback {
    void onResult(boolean result);
}
