package app.core.info.storage;

import android.content.Context;

public class TimeWindowUtil {

    public static boolean isWithinFiveMinutes(long time) {
        return time < 1000 * 60 * 5;
    }

    public static boolean isWithinOneMinute(long time) {
        return time < 1000 * 60;
    }

    public static boolean isRecentlyInstalled(Context context) {
        long installTime = PackageInfoHelper.getFirstInstallTime(context);
        long now = System.currentTimeMillis();
        return now - installTime < 1000 * 60 * 30;
    }
}
