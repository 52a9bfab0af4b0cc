/*
 * Download listener that first passes every callback to BaseDownloadListener and, for five of
 * them, also reports an analytics event through EventTracker. Those five are file ready, file
 * complete, failure, error and rejection. The superclass call always runs before the report, so
 * reporting adds to the base behaviour and never replaces it. The other callbacks only delegate.
 * File callbacks send the absolute path and the numeric id; the code-only callbacks send the code
 * as text.
 */
package app.analytics.events;

import android.annotation.SuppressLint;
import android.content.Context;

import java.io.File;

import app.autostart.util.Strings;
import sdk.update.core.download.listener.BaseDownloadListener;

@SuppressLint("LongLogTag")
public final class AnalyticsLogger extends BaseDownloadListener {

    public AnalyticsLogger(Context context) {
        super(context);
    }

    @Override
    public final void onFileReady(File file, int id) {
        super.onFileReady(file, id);
        // file must be non-null here, because getAbsolutePath is called on it directly.
        EventTracker.sendEvent(Strings.decode(""), file.getAbsolutePath(), String.valueOf(id));
    }

    @Override
    public final boolean isEnabled() {
        return super.isEnabled();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onError(int code, Throwable error) {
        super.onError(code, error);
        // When error is null the value is null, and sendEvent then leaves the value key out of the
        // bundle.
        EventTracker.logEvent(Strings.decode(""), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onFileStart(File file, int id) {
        super.onFileStart(file, id);
    }

    @Override
    public final void onProgress(File file, int id, long bytes) {
        super.onProgress(file, id, bytes);
    }

    @Override
    public final void onFileComplete(File file, int id, boolean ok) {
        super.onFileComplete(file, id, ok);
        // The ok flag is not reported, so success and failure produce the same event shape as
        // onFileReady.
        EventTracker.sendEvent(Strings.decode(""), file.getAbsolutePath(), String.valueOf(id));
    }

    @Override
    public final void onTaskAdded(String url, String name, File file) {
        super.onTaskAdded(url, name, file);
    }

    @Override
    public final void onTaskUpdated(String url, String name, File file, String state) {
        super.onTaskUpdated(url, name, file, state);
    }

    @Override
    public final void onFailure(Throwable error, int code) {
        super.onFailure(error, code);
        // The code goes in the value slot and the message, possibly null, in the extra slot.
        EventTracker.sendEvent(Strings.decode(""), String.valueOf(code), error != null ? error.getMessage() : null);
    }

    @Override
    public final void onFileRejected(File file, int code) {
        super.onFileRejected(file, code);
        EventTracker.logEvent(Strings.decode(""), String.valueOf(code));
    }

}
