/*
 * Static entry points that pass crash setup, manual reports and tag checks straight to
 * CrashReports.CrashHandler. Two init paths exist: init only wraps the default handler, while
 * initWithConfig passes the application and config and may also start native ANR capture.
 */
package app.crash;

import android.app.Application;
import android.os.Build;

import org.hera.crash.HeraCrashConfig;
import org.hera.crash.ndk.ANRCapture;

import app.crash.handler.CrashReports;

public final class CrashReporter {

    /**
     * 初始化异常采集器
     */
    public static void init() {
        CrashReports.CrashHandler.wrapDefaultHandler();
    }

    /**
     * 初始化异常采集器
     *
     * @param config 配置类
     */
    public static void initWithConfig(Application application, HeraCrashConfig config) {
        CrashReports.CrashHandler.configure(application, config);
        // Native ANR capture starts only on API levels up to and including M (23).
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ANRCapture.nativeInit();
        }
    }

    /**
     * 手动采集异常
     *
     * @param e 异常对象
     */
    public static void report(Throwable e) {
        CrashReports.CrashHandler.reportThrowable(e);
    }

    /**
     * The result comes directly from the handler's tag matching.
     */
    public static boolean isEnabled(String tag) {
        return CrashReports.CrashHandler.matchesTag(tag);
    }
}
