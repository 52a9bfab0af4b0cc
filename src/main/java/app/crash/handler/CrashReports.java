/*
 * Turns a crash into a zip file. configure stores the context, the config and six collectors.
 * wrapDefaultHandler puts a CrashHandler in front of the earlier default handler. On a crash,
 * collect asks every collector whether to skip, then lets each one fill a fresh CrashStore, packs
 * it, writes the zip and cleans up.
 */
package app.crash.handler;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraCrashConfig;

import app.crash.collector.ActivityLogCollector;
import app.crash.collector.CallbackCollector;
import app.crash.collector.ConfigCollector;
import app.crash.collector.ExternalFileCollector;
import app.crash.collector.LogFileCollector;
import app.crash.collector.LogcatCollector;
import hera.store.CrashStore;

/** Where crash reports are kept: reports/ under the app's files, one zip per crash. */
public final class CrashReports {

    public static File reportDir(Context context) {
        return new File(context.getFilesDir(), "hera/reports");
    }

    /** The uncaught-exception handler: runs the collectors into a CrashStore and writes the zipped report. */
    public static final class CrashHandler implements Thread.UncaughtExceptionHandler {
        public static HeraCrashConfig config;
        public static Context context;
        public static final List<BaseCollector> collectors = new ArrayList<>();
        public static Thread.UncaughtExceptionHandler previous;

        public static void configure(Application application, HeraCrashConfig config) {
            CrashHandler.config = config;
            context = application;
            // Cleared first, so a second configure replaces the set instead of doubling it. The
            // order added here is the order of intercept, onCrash and afterReport.
            collectors.clear();
            collectors.add(new ActivityLogCollector(application));
            collectors.add(new CallbackCollector());
            collectors.add(new ConfigCollector(application));
            collectors.add(new ExternalFileCollector(application));
            collectors.add(new LogFileCollector(application));
            collectors.add(new LogcatCollector());
        }

        public static void wrapDefaultHandler() {
            Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
            // Stops a second wrap, which would set previous to a CrashHandler and send each crash
            // back into collect without end.
            if (current instanceof CrashHandler) return;
            previous = current;
            Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        }

        public static boolean matchesTag(String processName) {
            return config != null && processName != null && processName.equals(config.getProcessName());
        }

        public static File reportThrowable(Throwable e) {
            // Writes a report for a caught throwable on the calling thread; the process keeps
            // running.
            return collect(Thread.currentThread(), e);
        }

        @Override
        public void uncaughtException(Thread t, Throwable e) {
            collect(t, e);
            // Forwarding keeps the earlier handler's behaviour, such as ending the process; with
            // no earlier handler, this method just returns.
            if (previous != null) previous.uncaughtException(t, e);
        }

        /** Returns the report written, or null when a collector skipped the crash or it failed. */
        public static synchronized File collect(Thread t, Throwable e) {
            // collect is synchronized on the class, so crashing threads write their reports one at
            // a time. Until configure runs, context is null and nothing is written.
            if (context == null) return null;
            for (BaseCollector c : collectors) {
                // One SKIP stops everything before any file is made, and the collectors after it
                // are not asked.
                if (c.intercept(t, e) == BaseCollector.InterceptorResult.SKIP) return null;
            }
            long now = System.currentTimeMillis();
            File work = new File(context.getFilesDir(), "hera/" + now);
            CrashStore store = new CrashStore(work, new File(work, "store"), e);
            for (BaseCollector c : collectors) {
                // A collector that throws is skipped so the others still add their parts; for each
                // collector, onCrash runs before collect.
                try {
                    c.onCrash(store, t, e);
                    c.collect(store, t, e);
                } catch (Throwable ignored) {
                }
            }
            File report = null;
            try {
                BytePair packed = store.pack(context, true);
                File dir = reportDir(context);
                dir.mkdirs();
                // Named by whole seconds: for example, now = 12345678 gives report_12345.zip. Two
                // crashes in the same second write the same file.
                report = new File(dir, "report_" + now / 1000 + ".zip");
                try (FileOutputStream out = new FileOutputStream(report)) {
                    out.write(packed.first);
                }
                store.unpack(context, packed.first, report.getName());
            } catch (Throwable ex) {
                Log.w("CrashHandler", "report not written", ex);
                report = null;
            }
            // Cleanup and afterReport run whether writing the report worked or failed, but not
            // when a collector skipped.
            store.clearDirectory();
            for (BaseCollector c : collectors) c.afterReport();
            return report;
        }
    }
}
