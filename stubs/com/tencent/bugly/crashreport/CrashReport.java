// Stand-in for the Bugly crash-report SDK: keeps what the app hands it, sends nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class CrashReport {
    public static String appId;
    public static UserStrategy strategy;
    public static final Map<String, String> userData = new HashMap<>();

    /**
     * The context and debug flag are ignored, and no crash handler is installed, unlike Bugly.
     */
    public static void initCrashReport(Context context, String appId, boolean debug, UserStrategy strategy) {
        CrashReport.appId = appId;
        CrashReport.strategy = strategy;
    }

    public static void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    public static class UserStrategy {
        public String appChannel, appVersion;
        public boolean uploadProcess;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setAppVersion(String version) {
            appVersion = version;
        }

        public void setUploadProcess(boolean upload) {
            uploadProcess = upload;
        }
    }
}
