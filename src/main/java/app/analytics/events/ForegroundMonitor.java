/*
 * Tracks how many activities of this process are started and, once none remain, lets the process
 * end itself through a one-minute delayed message and a pair of in-package broadcasts. One shared
 * singleton is registered both as the activity lifecycle callback, which keeps the
 * started-activity count, and as the broadcast receiver for the actions set up in
 * registerReceivers and startHandlerThread. startHandlerThread must run before any kill can be
 * scheduled, since it creates the handler, and a kill is armed only after one of the two
 * recognised actions has been received. Activity stops also drive periodic analytics flushes.
 */
package app.analytics.events;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didiglobal.booster.instrument.ShadowHandlerThread;
import com.didiglobal.booster.instrument.ShadowThread;

import sdk.env.core.AppContextHolder;
import app.core.common.analytics.event.config.AnalyticsConfig;
import app.analytics.AnalyticsManager;
import app.autostart.util.Strings;

@SuppressLint(value = "LongLogTag")
public final class ForegroundMonitor extends BroadcastReceiver implements Application.ActivityLifecycleCallbacks {
    /**
     * Started minus stopped activities; each stop is clamped, so the count never goes below zero.
     */
    public transient int activityCount;
    /**
     * Set to true by either of the two recognised actions in onReceive; until then scheduleKill
     * does nothing.
     */
    public boolean receiverRegistered;
    public int stopCount;
    /**
     * Stays null until startHandlerThread runs, and scheduleKill skips while it is null.
     */
    public Handler handler;

    public static ForegroundMonitor instance = new ForegroundMonitor();
    public Runnable killRunnable = new Runnable() {
        @Override
        public final void run() {
            PatchUtils.killCurrentProcess();
        }
    };

    /**
     * Without this registration activityCount stays at zero, so every later check treats the
     * process as having no started activity.
     */
    public static void registerLifecycleCallbacks() {
        Application application = AppContextHolder.getApplication();
        if (application != null) {
            application.registerActivityLifecycleCallbacks(instance);
        }
    }

    /**
     * Only the main process registers the first filter, while every process that calls this
     * registers the second one, all on the same singleton.
     */
    public static void registerReceivers() {
        if (AppContextHolder.isMainProcess()) {
            IntentFilter filter = new IntentFilter(Strings.decode(""));
            AppContextHolder.getContext().registerReceiver(instance, filter);
        }
        IntentFilter filter = new IntentFilter(Strings.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }

    public static void sendCheckBroadcast() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Strings.decode(""));
        // setPackage limits delivery to receivers inside this application's package.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public static void sendPingBroadcast() {
        Context context = AppContextHolder.getContext();
        Intent intent = new Intent(Strings.decode(""));
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * Runs the delayed-kill messages on a dedicated looper thread instead of the main thread, then
     * registers the singleton for two more actions.
     */
    public static void startHandlerThread() {
        ForegroundMonitor monitor = ForegroundMonitor.instance;
        ShadowHandlerThread handlerThread = new ShadowHandlerThread(Strings.decode(""), Strings.decode(""));
        ShadowThread.setThreadName(handlerThread, Strings.decode(""));
        handlerThread.start();
        monitor.handler = monitor.new DelayedKillHandler(handlerThread.getLooper());
        IntentFilter filter = new IntentFilter(Strings.decode(""));
        filter.addAction(Strings.decode(""));
        AppContextHolder.getContext().registerReceiver(instance, filter);
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
        activityCount++;
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        // Example: a stop delivered while the count is 0, such as one for an activity started
        // before registration, gives -1, which is clamped back to 0.
        activityCount = Math.max(--activityCount, 0);
        stopCount++;

        if (!AnalyticsConfig.isEnabled()) {
            return;
        }

        // Every tenth stop (10, 20, 30 and so on) flushes; stopCount grows even while analytics is
        // disabled, so those stops still count toward the cadence.
        if (stopCount % 10 == 0) {
            AnalyticsManager.getInstance().flush();
        }

        if (AppContextHolder.isMainProcess()) {
            scheduleKill();
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();

        // First recognised action: enables kills and re-arms the one-minute timer.
        if (Strings.decode("").equals(action)) {
            this.receiverRegistered = true;
            scheduleKill();
            return;
        }

        // Second recognised action: if no activity is started, the process is killed on a separate
        // thread, so onReceive returns first.
        if (Strings.decode("").equals(action)) {
            this.receiverRegistered = true;
            if (activityCount <= 0) {
                Thread killThread = new ShadowThread(killRunnable, Strings.decode(""));
                ShadowThread.setThreadName(killThread, Strings.decode(""));
                killThread.start();
            }
            return;
        }
        // Every other action delivered through the registered filters only flushes analytics.
        AnalyticsManager.getInstance().flush();
    }

    // Re-arms the delayed message that kills the process once no activity is visible.
    public final void scheduleKill() {
        if (receiverRegistered) {
            if (activityCount <= 0) {
                if (handler != null) {
                    // Removing before sending keeps one pending message, so each call restarts the
                    // window: calls at 0 s and 30 s fire once, at 90 s.
                    handler.removeMessages(16);
                    handler.sendEmptyMessageDelayed(16, 60000);
                }
            }
        }
    }

    public final class DelayedKillHandler extends Handler {
        public DelayedKillHandler(Looper looper) {
            super(looper);
        }

        @Override
        public final void handleMessage(@NonNull Message msg) {

            // An activity may have started during the delay, so the count is checked again at
            // delivery time.
            if (activityCount > 0) {
                return;
            }
            // Sends a broadcast rather than killing directly; what follows depends on which
            // registered receivers match its action.
            sendCheckBroadcast();
        }
    }
}
