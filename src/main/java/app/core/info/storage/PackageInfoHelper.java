package app.core.info.storage;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import androidx.annotation.Nullable;

public class PackageInfoHelper {
    // Returns the first 16 bytes of the first signing certificate.
    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] bytes = new byte[16];
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = pInfo.signatures;
            if (signatures != null) {
                System.arraycopy(signatures[0].toByteArray(), 0, bytes, 0, 16);
                return bytes;
            }

        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo != null ? packageInfo.firstInstallTime : 0;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    @Nullable
    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (Exception ignored) {
        }

        return packageInfo;
    }

    public static String getAppLabel(Context context) {
        int id = getPackageInfo(context).applicationInfo.labelRes;
        return context.getResources().getString(id);
    }

    public static boolean isFirstInstall(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            long installTime = packageInfo.firstInstallTime;
            long updateTime = packageInfo.lastUpdateTime;
            return (installTime == updateTime);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
