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
    public final void onFileReady(File file, int i) {
        super.onFileReady(file, i);
        EventTracker.sendEvent(Strings.decode(""), file.getAbsolutePath(), String.valueOf(i));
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
    public final void onError(int i, Throwable th) {
        super.onError(i, th);
        EventTracker.logEvent(Strings.decode(""), th != null ? th.getMessage() : null);
    }

    @Override
    public final void onFileStart(File file, int i) {
        super.onFileStart(file, i);
    }

    @Override
    public final void onProgress(File file, int i, long j) {
        super.onProgress(file, i, j);
    }

    @Override
    public final void onFileComplete(File file, int i, boolean z) {
        super.onFileComplete(file, i, z);
        EventTracker.sendEvent(Strings.decode(""), file.getAbsolutePath(), String.valueOf(i));
    }

    @Override
    public final void onTaskAdded(String str, String str2, File file) {
        super.onTaskAdded(str, str2, file);
    }

    @Override
    public final void onTaskUpdated(String str, String str2, File file, String str3) {
        super.onTaskUpdated(str, str2, file, str3);
    }

    @Override
    public final void onFailure(Throwable th, int i) {
        super.onFailure(th, i);
        EventTracker.sendEvent(Strings.decode(""), String.valueOf(i), th != null ? th.getMessage() : null);
    }

    @Override
    public final void onFileRejected(File file, int i) {
        super.onFileRejected(file, i);
        EventTracker.logEvent(Strings.decode(""), String.valueOf(i));
    }

}
