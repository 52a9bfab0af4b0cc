package app.sdk.core.crash;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import sdk.env.core.AppContextHolder;
import common.crash.handler.CrashMonitor;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;
import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

import org.hera.crash.HeraCrashConfig;

import app.autostart.util.Strings;

public final class CrashReporter {
    public static boolean enabled;
    public static final Initializer initializer = new Initializer(null);

    public static final void setEnabled(boolean enabled) {
        CrashReporter.enabled = enabled;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final class Initializer {

        public final void initWithHera(Application application, String processName) {

            u43cu442u442_2.аша(application, Strings.decode(""));

            u43cu442u442_2.аша(processName, Strings.decode(""));

            enabled = true;

            CrashMonitor.initWithConfig(
                    application, new HeraCrashConfig() {
                        @Override
                        public String амикоки() {
                            return Strings.decode("")
                                    + processName
                                    + Strings.decode("");
                        }
                    });
        }

        public final void initBugly(Application application, String buglyAppId) {

            u43cu442u442_2.аша(application, Strings.decode(""));

            u43cu442u442_2.аша(buglyAppId, Strings.decode(""));

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);

            strategy.setAppChannel(Strings.decode("")
                    + AppContextHolder.getChannel());

            String versionName = AppContextHolder.getVersionName();
            strategy.setAppVersion(versionName);
            strategy.setUploadProcess(AppContextHolder.getUploadProcess());

            CrashReport.putUserData(application,
                    Strings.decode(""), AppContextHolder.getUserData());

            CrashReport.initCrashReport(application, buglyAppId, false, strategy);

            if (isEnabled()) {
                CrashMonitor.init();
            }

        }

        public final boolean shouldInitHera(String processName) {

            u43cu442u442_2.аша(processName, Strings.decode(""));


            return CrashMonitor.isEnabled(processName);
        }

        public Initializer() {
        }

        public Initializer(u442u442u442u435u438_2 marker) {
            this();
        }
    }
}
