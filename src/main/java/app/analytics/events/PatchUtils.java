/*
 * Static helpers for the Tinker hotfix flow: reading a patch's version from its package metadata,
 * checking a downloaded patch against its expected MD5, and ending the current process. Version
 * strings from the manifest and from patch metadata both pass through stripVersionPrefix, so
 * callers get them without the prefix and never as null. ForegroundMonitor and PatchResultReceiver
 * call killCurrentProcess, getPatchPackageMeta and startKillWatchdog from here.
 */
package app.analytics.events;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowThread;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;
import com.tencent.tinker.loader.shareutil.ShareTinkerInternals;

import android.os.SystemClock;

import sdk.env.core.AppContextHolder;
import app.autostart.util.Strings;
import app.device.SignatureHasher;
import app.hotfix.process.ProcessUtils;
import app.hotfix.util.PatchConfig;
import app.hotfix.util.PatchPaths;

import java.io.File;
import java.util.Properties;

public class PatchUtils {
    public static String[] getSupportedAbis() {
        // API 21 and above report the full ABI list; older releases only have the primary and
        // secondary ABI fields.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return Build.SUPPORTED_ABIS;
        }
        return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
    }

    public static String getTinkerId() {
        return stripVersionPrefix(ShareTinkerInternals.getManifestTinkerID(AppContextHolder.getContext()));
    }

    @NonNull
    public static String getPatchVersion(ApplicationLike tinkerApp) {
        // With no current version recorded, the method returns an empty string without touching
        // the file system.
        String currentVersion = PatchPaths.getCurrentVersion(tinkerApp);
        String patchVersion = "";
        if (!TextUtils.isEmpty(currentVersion)) {
            File patchDirFile = PatchPaths.getPatchDirectory(tinkerApp);
            String patchDirStr = SharePatchFileUtil.getPatchVersionDirectory(currentVersion);
            File patchDir = new File(patchDirFile, patchDirStr);
            // The version file sits in that version's own directory under the patch directory.
            File patchFile = new File(patchDir, SharePatchFileUtil.getPatchVersionFile(currentVersion));
            patchVersion = PatchUtils.getPatchVersion(patchFile);
        }
        return patchVersion;
    }

    public static String getPatchVersion(File file) {
        Properties properties = PatchUtils.getPatchPackageMeta(file);
        if (properties != null) {
            // A missing property becomes an empty string before stripping.
            return stripVersionPrefix(properties.getProperty(Strings.decode(""), ""));
        }
        return "";
    }

    public static Properties getPatchPackageMeta(File file) {
        return ShareTinkerInternals.fastGetPatchPackageMeta(file);
    }

    // Removes the 10-character prefix when the value starts with it.
    @NonNull
    public static String stripVersionPrefix(@Nullable String versionName) {
        if (versionName == null) {
            return "";
        }
        if (versionName.startsWith(Strings.decode(""))) {
            // A value of ten characters or fewer is returned unchanged even when it starts with
            // the prefix; a 13-character value with the prefix yields its last 3 characters.
            if (versionName.length() > 10) {
                versionName = versionName.substring(10);
            }
        }
        return versionName;
    }

    public static boolean isInMainProcess() {
        return ProcessUtils.isMainProcess(AppContextHolder.getContext());
    }

    public static boolean isPatchValid(File patchFile, PatchManager.PatchInfoImpl patchInfo) {
        // All four conditions must hold: info present, patching requested, a legal file, and a
        // file digest equal to the expected MD5 string.
        if (patchInfo != null && patchInfo.shouldPatch) {
            if (SharePatchFileUtil.isLegalFile(patchFile)) {
                // String equality is case-sensitive, so the expected MD5 must use the same hex
                // case that digestFileToHex produces.
                if (patchInfo.md5.equals(SignatureHasher.digestFileToHex(patchFile))) {
                    return true;
                }
            }
        }
        return false;
    }

    // When enabled, kills the process 30 seconds later on a background thread.
    public static void startKillWatchdog() {
        Context context = AppContextHolder.getContext();
        // The setting is read on every call, and each enabled call starts its own thread.
        if (PatchConfig.get(context).isRestartAfterPatch()) {
            Thread watchdog = new Thread(Strings.decode("")) {
                @Override
                public final void run() {
                    // SystemClock.sleep keeps sleeping through interrupts, so the 30,000 ms wait
                    // cannot be cut short.
                    SystemClock.sleep(30000);
                    PatchUtils.killCurrentProcess();
                }
            };
            ShadowThread.setThreadName(watchdog, Strings.decode(""));
            watchdog.start();
        }
    }

    public static void killCurrentProcess() {
        // Ends this process at once with no cleanup; pending handler messages and later lifecycle
        // callbacks never run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
