/*
 * Measures the time from markStart until report and logs it as a timed event through EventBundles.
 * The constructor registers the tracker for the application's lifecycle callbacks, which keep
 * startedCount equal to the number of activities currently started; unregister removes it again.
 * report picks the event name from its two flags and the result string from whether exactly one
 * activity is started, then sends the elapsed milliseconds.
 */
package app.base.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import sdk.env.core.AppContextHolder;

import analytics.events.EventBundles;

import app.autostart.util.Strings;

import kotlin.jvm.internal.Intrinsics;

public final class SplashTimeTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * The activity that onActivityResumed compares each resumed activity against, using
     * Intrinsics.areEqual.
     */
    public final Activity activity;

    public SplashTimeTracker(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        // Registration happens in the constructor, so callbacks arrive as soon as the tracker
        // exists. unregister must be called to stop them and to drop the application's hold on
        // this tracker and its activity.
        this.activity = activity;
        AppContextHolder.getApplication().registerActivityLifecycleCallbacks(this);
    }
    
    /**
     * Zero until markStart is called; report sends nothing while this is zero or below.
     */
    public long startTimeMs;
    /**
     * Counts every started activity in the app, not only the tracked one.
     */
    public int startedCount;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
    }
    
    @Override public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
    }
    
    @Override public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
    }
    
    @Override public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        if (Intrinsics.areEqual(this.activity, activity)) {
            if (startTimeMs > 0) {
                startTimeMs = SystemClock.elapsedRealtime();
            }
        }
    }
    
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        Intrinsics.checkNotNullParameter(outState, Strings.decode(""));
    }
    
    @Override public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        startedCount++;
    }
    
    @Override public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, Strings.decode(""));
        // Clamped at zero, so a stop for an activity that started before registration cannot drive
        // the count negative.
        startedCount = Math.max(--startedCount, 0);
    }
    

    /**
     * elapsedRealtime is monotonic and includes deep sleep, so wall-clock changes do not affect
     * the duration.
     */
    public final void markStart() { startTimeMs = SystemClock.elapsedRealtime(); }

    public final void unregister() {
        try {
            AppContextHolder.getApplication().unregisterActivityLifecycleCallbacks(this);
        } catch (Exception ignored) {
            // Unregistering is best-effort; failures are ignored
        }
    }

    public final void report(boolean isBackground, boolean isForeground) {
        // Without markStart there is nothing to measure, so no event is sent.
        if (startTimeMs <= 0) return;
        long durationMs = SystemClock.elapsedRealtime() - startTimeMs;
        // isBackground takes precedence: when both flags are true, the background event name is
        // used.
        String event = isBackground
                ? Strings.decode("")
                : (isForeground ? Strings.decode("")
                : Strings.decode(""));
        // Exactly one started activity selects the first result string; zero or several select the
        // second.
        String result = startedCount == 1 
                ? Strings.decode("")
                : Strings.decode("");
        // 3770 marks the arguments that are left at their defaults
        EventBundles.logTimedEvent(
                Strings.decode(""),
                null, event, null, null, null, Long.valueOf(durationMs), null, result, null, null, null,
                3770, null
        );
    }
}
