// Stand-in for the update SDK's download listener base: every callback does nothing.
package sdk.update.core.download.listener;

import android.content.Context;

import java.io.File;

/**
 * Holds the context it is built with; isEnabled always answers true.
 */
public class BaseDownloadListener {
    public final Context context;

    public BaseDownloadListener(Context context) {
        this.context = context;
    }

    public void onFileReady(File file, int id) {
    }

    public boolean isEnabled() {
        return true;
    }

    public void onStart() {
    }

    public void onError(int code, Throwable error) {
    }

    public void onFileStart(File file, int id) {
    }

    public void onProgress(File file, int id, long bytes) {
    }

    public void onFileComplete(File file, int id, boolean ok) {
    }

    public void onTaskAdded(String url, String name, File file) {
    }

    public void onTaskUpdated(String url, String name, File file, String state) {
    }

    public void onFailure(Throwable error, int code) {
    }

    public void onFileRejected(File file, int code) {
    }
}
