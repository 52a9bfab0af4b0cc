/*
 * Checks a pending hot-fix patch on a dedicated patch thread and hands the outcome to the
 * reporter. Callers set patchFile, patchInfo and reporter, then send message 3 to handler. The
 * fields are volatile so that the patch thread sees values set on other threads.
 */
package app.analytics.events;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

/** The hot-fix manager: its handler's message 3 checks the pending patch and hands the result to the reporter. */
public final class PatchManager {
    private static final PatchManager INSTANCE = new PatchManager();

    public static final class PatchInfoImpl {
        public boolean shouldPatch;
        public String md5;
    }

    public final Handler handler;
    public volatile java.io.File patchFile;
    public volatile PatchInfoImpl patchInfo;
    public volatile app.hotfix.reporter.BasePatchReporter reporter;

    private PatchManager() {
        HandlerThread thread = new HandlerThread("patch");
        thread.start();
        handler = new Handler(thread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 3) applyPending();
            }
        };
    }

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    void applyPending() {
        // The field is read once, so the whole check uses one file even if the field changes
        // meanwhile.
        java.io.File file = patchFile;
        // Without a file or a reporter, the check is skipped and nothing is reported.
        if (file == null || reporter == null) return;
        // Only the validity check is timed. A failed check is reported with -1 first, and the
        // result is always reported afterwards with the elapsed milliseconds.
        long start = System.currentTimeMillis();
        boolean valid = PatchUtils.isPatchValid(file, patchInfo);
        if (!valid) reporter.onPatchPackageCheckFail(file, -1);
        reporter.onPatchResult(file, valid, System.currentTimeMillis() - start);
    }
}
