/*
 * Reports Tinker patch-processing outcomes as analytics events while keeping the base reporter's
 * behaviour: each override first calls super and then passes a short detail, such as an error
 * code, file type, patch MD5 or exception message, to EventTracker. The final result callback also
 * logs the patch package metadata, deletes the patch file after a successful apply, and starts the
 * optional restart watchdog from PatchUtils.
 */
package app.analytics.events;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.loader.shareutil.SharePatchInfo;

import java.io.File;
import java.util.List;
import java.util.Properties;

import app.autostart.util.Strings;
import app.hotfix.reporter.BasePatchReporter;

@SuppressLint(value = "LongLogTag")
public final class PatchResultReceiver extends BasePatchReporter {

    public PatchResultReceiver(Context context) {
        super(context);
    }

    @Override
    public final void onPatchServiceStart(Intent intent) {
        super.onPatchServiceStart(intent);
    }

    @Override
    public final void onPatchPackageCheckFail(File patchFile, int errorCode) {
        super.onPatchPackageCheckFail(patchFile, errorCode);
        // The numeric error code is sent as its decimal string.
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), String.valueOf(errorCode));
    }

    @Override
    public final void onPatchVersionCheckFail(File patchFile, SharePatchInfo oldPatchInfo, String patchMd5) {
        super.onPatchVersionCheckFail(patchFile, oldPatchInfo, patchMd5);
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), patchMd5);
    }

    @Override
    public final void onPatchTypeExtractFail(File patchFile, File extractedDir, String extractedFileMd5, int fileType) {
        super.onPatchTypeExtractFail(patchFile, extractedDir, extractedFileMd5, fileType);
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), String.valueOf(fileType));
    }

    @Override
    public final void onPatchInfoCorrupted(File patchFile, String lastPatchMd5, String patchMd5) {
        super.onPatchInfoCorrupted(patchFile, lastPatchMd5, patchMd5);
        // Both MD5 values are joined with a separator into one detail string.
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), lastPatchMd5 + Strings.decode("") + patchMd5);
    }

    @Override
    public final void onPatchException(File patchFile, Throwable e) {
        super.onPatchException(patchFile, e);
        // getMessage can return null, in which case the event detail is null.
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), e.getMessage());
    }

    @Override
    public final void onPatchDexOptFail(File patchFile, List<File> failedReason, Throwable throwable) {
        super.onPatchDexOptFail(patchFile, failedReason, throwable);
        EventTracker.sendEvent(Strings.decode(""), Strings.decode(""), throwable.getMessage());
    }

    @Override
    public final void onPatchResult(File patchFile, boolean result, long cost) {
        super.onPatchResult(patchFile, result, cost);
        Properties properties = PatchUtils.getPatchPackageMeta(patchFile);
        // The event name is chosen by result; the detail is null when the patch metadata could not
        // be read.
        EventTracker.logEvent(Strings.decode(result ? "" : ""), (properties != null) ? properties.toString() : null);

        if (result) {
            // Only a successful patch file is deleted; a failed one stays on disk.
            patchFile.delete();
        }
        // Called for success and failure alike; the restart setting inside decides whether the
        // process is killed.
        PatchUtils.startKillWatchdog();
    }
}
