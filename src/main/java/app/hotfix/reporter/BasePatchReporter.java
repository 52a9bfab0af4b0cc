/*
 * Receives the steps of applying a hot-fix patch and writes each one to the log under the tag
 * PatchReporter. Subclasses can override single steps and keep the base logging for the rest.
 * Failures log at warning level, except onPatchException, which logs at error level; the service
 * start and the final result log at info level.
 */
package app.hotfix.reporter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;

/** What the patch service tells about applying a hot-fix patch; the base logs each step. */
public class BasePatchReporter {
    /**
     * Package-visible, so other classes in this package can log under the same tag.
     */
    static final String TAG = "PatchReporter";
    public final Context context;

    public BasePatchReporter(Context context) {
        this.context = context;
    }

    public void onPatchServiceStart(Intent intent) {
        Log.i(TAG, "patch service start");
    }

    public void onPatchPackageCheckFail(File patchFile, int errorCode) {
        Log.w(TAG, "package check failed " + errorCode + ": " + patchFile);
    }

    public void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchMd5) {
        // Only the new patch's md5 is logged, not the old patch info.
        Log.w(TAG, "version check failed: " + patchMd5);
    }

    public void onPatchTypeExtractFail(File patchFile, File extractedDir, String extractedFileMd5, int fileType) {
        // Only the file type is logged, not the paths or the md5.
        Log.w(TAG, "extract failed, type " + fileType);
    }

    public void onPatchInfoCorrupted(File patchFile, String lastPatchMd5, String patchMd5) {
        Log.w(TAG, "patch info corrupted: " + lastPatchMd5 + " " + patchMd5);
    }

    public void onPatchException(File patchFile, Throwable e) {
        Log.e(TAG, "patch failed", e);
    }

    public void onPatchDexOptFail(File patchFile, List<File> failedReason, Throwable throwable) {
        // Only the throwable is logged; the list of failed files is not written.
        Log.w(TAG, "dexopt failed", throwable);
    }

    public void onPatchResult(File patchFile, boolean result, long cost) {
        // cost is written in milliseconds, so a run might log "patch result true in 120 ms".
        Log.i(TAG, "patch result " + result + " in " + cost + " ms");
    }
}
