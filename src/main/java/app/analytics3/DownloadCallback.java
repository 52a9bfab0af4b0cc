package app.analytics3;

import app.download.DownloadTask;

public interface DownloadCallback {
    // Overload for start
    void onStart(long start);
    void onStart(DownloadTask task);

    // Overload for pause
    void onPause(long pause);
    void onPause(DownloadTask task);

    // Overload for resume
    void onResume(long resume);
    void onResume(DownloadTask task);

    void onComplete(DownloadTask task);
    void onError(DownloadTask task);
    void onCancel(DownloadTask task);
}
