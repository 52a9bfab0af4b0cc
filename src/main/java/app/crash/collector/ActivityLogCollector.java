/*
 * Records activity lifecycle events as text lines in a fixed-size static ring buffer and keeps a
 * weak reference to the most recently created activity. At crash time collect writes the buffered
 * lines, oldest first, into the event store's memory store under logKey. afterReport then finishes
 * the tracked activity. appendLog and collectLog share one lock, and the buffer, index and
 * reference are static, so every instance shares them.
 */
package app.crash.collector;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

/**
 * 采集导致 Crash 前的 Activity 信息
 */
public class ActivityLogCollector extends BaseCollector implements Application.ActivityLifecycleCallbacks {

    public static final String logKey = app.autostart.util.Strings.decode("");
    public final static Object lock = new Object();

    /**
     * logEntries is sized from this value once, when the class loads, so the two must stay equal
     * for appendLog's bounds check to hold.
     */
    public static int logCapacity = 50;
    public static String[] logEntries = new String[logCapacity];
    /**
     * Points to the next slot to write; once the buffer has wrapped, it is also the slot holding
     * the oldest entry.
     */
    public static int logIndex = 0;
    public Application application;
    /**
     * Held weakly so the collector does not keep an activity alive. It is set on create and
     * cleared on a matching destroy or after a report.
     */
    public static WeakReference<Activity> activityRef;

    public ActivityLogCollector(Application application) {
        super();
        this.application = application;
        // Registering here means events are logged from the moment the collector is built.
        application.registerActivityLifecycleCallbacks(this);
    }

    // 环形缓冲区，写满后从头覆盖
    public static void appendLog(String activityName, String operation) {
        String logLine = activityName + app.autostart.util.Strings.decode("") + operation;
        synchronized (lock) {
            // The wrap check runs before the write. With capacity 50, the 51st call sees index 50,
            // resets it to 0, overwrites the oldest entry and leaves the index at 1.
            if (logIndex >= logCapacity) {
                logIndex = 0;
            }
            logEntries[logIndex++] = logLine;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));
        // Each new activity replaces the reference, so only the latest created one is tracked.
        activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));
        // Clears the reference only when the destroyed activity is the tracked one, so destroying
        // an older activity keeps the newer reference.
        if (activityRef != null && activity == activityRef.get()) {
            activityRef.clear();
            activityRef = null;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));

    }

    @Override
    public void onActivityResumed(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));
    }

    /**
     * Save-state events are not logged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        appendLog(activity.getClass().getSimpleName(), app.autostart.util.Strings.decode(""));
    }

    @Override
    public void afterReport() {
        // If the activity has already been garbage-collected, nothing is finished and the
        // reference is left in place.
        if (activityRef != null) {
            Activity activity = activityRef.get();
            if (activity != null) {
                activity.finish();
                activityRef = null;
            }
        }
    }

    // 按写入顺序（从最旧到最新）输出日志
    public final void collectLog(HeraStore eventStore) {
        synchronized (lock) {
            StringBuilder log = new StringBuilder();
            try {
                // Numbers the output entries from zero and skips empty slots, so numbering stays
                // contiguous even before the buffer first fills.
                int index = 0;
                // Reads from logIndex to the end first, because after a wrap these slots hold the
                // oldest entries. Example: after 53 writes with capacity 50, the index is 3, so
                // slots 3 to 49 are output, then slots 0 to 2.
                for (int i = logIndex; i < logCapacity; i++) {
                    String logEntry = logEntries[i];
                    if (logEntry != null) {
                        log.append(index++).append(app.autostart.util.Strings.decode("")).append(logEntry).append(app.autostart.util.Strings.decode(""));
                    }
                }
                for (int i = 0; i < logIndex; i++) {
                    String logEntry = logEntries[i];
                    if (logEntry != null) {
                        log.append(index++).append(app.autostart.util.Strings.decode("")).append(logEntry).append(app.autostart.util.Strings.decode(""));
                    }
                }
            } catch (Throwable ignored) {
            }
            // The store write happens inside the lock, so no append can land between building the
            // text and saving it.
            eventStore.getMemoryStore().putValue(logKey, log.toString());
        }
    }

    @Override
    public void collect(HeraStore eventStore, Thread t, Throwable e) {
        collectLog(eventStore);
    }
}
