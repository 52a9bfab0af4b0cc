/*
 * Starts crash reporting through Bugly and, optionally, through the Hera reporter in
 * app.crash.CrashReporter, with a static enabled flag linking the two paths. initWithHera sets the
 * flag and configures Hera with a process name built around the given one. initBugly configures
 * and starts Bugly, then starts Hera only if the flag is already set, so initWithHera has to run
 * first for that. shouldInitHera asks app.crash.CrashReporter whether a process should use Hera.
 */
package app.sdk.core.crash;

import android.app.Application;

import com.tencent.bugly.crashreport.CrashReport;

import sdk.env.core.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.hera.crash.HeraCrashConfig;

import app.autostart.util.Strings;

public final class CrashReporter {
    /**
     * Set true by initWithHera or setEnabled; initBugly reads it to decide whether to call
     * app.crash.CrashReporter.init().
     */
    public static boolean enabled;
    /**
     * Shared instance through which callers reach the init methods.
     */
    public static final Initializer initializer = new Initializer(null);

    public static final void setEnabled(boolean enabled) {
        CrashReporter.enabled = enabled;
    }

    public static final boolean isEnabled() {
        return enabled;
    }

    public static final class Initializer {

        public final void initWithHera(Application application, String processName) {

            Intrinsics.checkNotNullParameter(application, Strings.decode(""));

            Intrinsics.checkNotNullParameter(processName, Strings.decode(""));

            // Setting the flag before any initBugly call is what lets initBugly start Hera later.
            enabled = true;

            app.crash.CrashReporter.initWithConfig(
                    application, new HeraCrashConfig() {
                        @Override
                        public String getProcessName() {
                            // The name wraps processName between two fixed strings and is rebuilt
                            // on each call.
                            return Strings.decode("")
                                    + processName
                                    + Strings.decode("");
                        }
                    });
        }

        public final void initBugly(Application application, String buglyAppId) {

            Intrinsics.checkNotNullParameter(application, Strings.decode(""));

            Intrinsics.checkNotNullParameter(buglyAppId, Strings.decode(""));

            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(application);

            // The channel sent to Bugly is AppContextHolder's channel behind a fixed prefix.
            strategy.setAppChannel(Strings.decode("")
                    + AppContextHolder.getChannel());

            String versionName = AppContextHolder.getVersionName();
            strategy.setAppVersion(versionName);
            strategy.setUploadProcess(AppContextHolder.getUploadProcess());

            CrashReport.putUserData(application,
                    Strings.decode(""), AppContextHolder.getUserData());

            // All strategy values are filled in first, because the strategy is handed to Bugly
            // here.
            CrashReport.initCrashReport(application, buglyAppId, false, strategy);

            // Hera's init() runs only if initWithHera or setEnabled(true) came earlier; otherwise
            // only Bugly starts.
            if (isEnabled()) {
                app.crash.CrashReporter.init();
            }

        }

        public final boolean shouldInitHera(String processName) {

            Intrinsics.checkNotNullParameter(processName, Strings.decode(""));


            return app.crash.CrashReporter.isEnabled(processName);
        }

        public Initializer() {
        }

        /**
         * The marker is ignored; the static initializer field passes null for it.
         */
        public Initializer(DefaultConstructorMarker marker) {
            this();
        }
    }
}
