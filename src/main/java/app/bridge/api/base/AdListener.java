/*
 * Gives every ad callback an empty body, so subclasses override only the events they handle, as
 * SplashHost does with close, cancel and loadWithKey.
 */
package app.bridge.api.base;

public class AdListener {

    public void close() {
    }

    public void refresh() {
    }

    public void load() {
    }

    public void destroy() {
    }

    public void cancel() {
    }

    public void pause() {
    }

    public void retry() {
    }

    public void show() {
    }

    public void loadDefault() {
    }

    public void loadWithKey(String productKey, String orderId) {
    }
}
