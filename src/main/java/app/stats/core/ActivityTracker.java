/*
 * Tracks visible activities through lifecycle callbacks to drive session and page-view analytics.
 * A start decides whether to send a session event, raises the active counter, stamps the activity
 * with a millisecond id and opens a screen under that id. A stop lowers the counter, removes the
 * stamp and closes the screen through reportPageView. When the service counter reaches zero, a
 * stop also sends background statuses and records lastStopTime. The static flags sessionStarted
 * and firstLaunch are shared across instances, while the counter, stamp map and lastStopTime
 * belong to the instance that register creates.
 */
package app.stats.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

import app.analytics.service.AnalyticsService;
import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;
import app.stats.core.net.EventDispatcher;
import app.core.info.storage.PrefsHelper;
import app.stats.storage.ReportSettings;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Canonical class names of activities that never start a session; read under the class lock in
     * isTrackable.
     */
    public static HashSet<String> excludedClasses = new HashSet<>(10);
    /**
     * Once this is false, the next trackable start that comes more than five minutes after
     * lastStopTime opens a new session.
     */
    public static boolean sessionStarted = false;
    public static boolean firstLaunch = true;
    /**
     * Started-but-not-stopped activities; a start seen while it is 0 marks the app coming to the
     * foreground.
     */
    public AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * Maps each started activity to the timestamp string used as its screen id, so the stop can
     * close that same screen.
     */
    public HashMap<Activity, String> activityStamps = new HashMap<>(20);

    /**
     * Time of the last stop that left the service counter at zero; it starts at 0.
     */
    public long lastStopTime;

    public static void resetSession() {
        sessionStarted = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    /**
     * Each call registers a fresh instance with its own counter, map and stop time.
     */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // First activity after none were running: the service is paused before any session logic
        // runs.
        if (this.activeCount.get() == 0) {
            AnalyticsService.getInstance().pause();
        }
        if (isTrackable(activity)) {
            // A new session starts on first launch, on a new day, or after 5 minutes in the background
            if (firstLaunch) {
                sendSessionEvent(activity.getClass().getCanonicalName(), Strings.decode(""));
                firstLaunch = false;
                sessionStarted = true;
            } else if (checkDayChanged()) {
                sendSessionEvent(activity.getClass().getCanonicalName(), Strings.decode(""));
                sessionStarted = true;
            } else if (!sessionStarted) {
                long now = System.currentTimeMillis();
                // Example: stopped at 1,000,000 ms and started again at 1,400,000 ms gives a
                // 400,000 ms gap, above 300,000, so a new session begins; a negative gap from a
                // clock set back also counts.
                if (((now - this.lastStopTime) > 300000L) || (now - this.lastStopTime) < 0L) {
                    sendSessionEvent(activity.getClass().getCanonicalName(), Strings.decode(""));
                    sessionStarted = true;
                }
            }
        }
        // Foreground status is sent only on the 0-to-1 transition, checked before the counter is
        // incremented.
        if (this.activeCount.get() == 0) {
            AnalyticsService.getInstance().sendStatus(2097152);
        }
        sendActivityCount(this.activeCount.incrementAndGet());
        // The current time in milliseconds as a string; two starts in the same millisecond share
        // an id.
        String activityId = "" + System.currentTimeMillis();
        activityStamps.put(activity, activityId);
        // Opens the screen under the id that onActivityStopped later passes to closeScreen.
        EventDispatcher eventDispatcher = AnalyticsReporter.getSender().getDispatcher();
        eventDispatcher.start();
        eventDispatcher.setScreen(activityId);
    }


    @Override
    public void onActivityStopped(Activity activity) {
        // Decremented first so the count sent to the service already reflects this stop.
        int count = activeCount.decrementAndGet();
        String activityId = activityStamps.remove(activity);
        // The service's counter result, not the local count, decides whether the app has gone to
        // the background.
        if (sendActivityCount(count) == 0) {
            Bundle bundle = new Bundle();
            bundle.putInt(Strings.decode(""), 512);
            AnalyticsService.getInstance().trackBundle(bundle);
            long now = System.currentTimeMillis();
            // Gap since the previous background stop. A gap of 0 to 60,000 ms only reports the
            // page, while a longer gap also sends the extra status in finishActivity. Example: a
            // last stop 30 s ago gives 30,000 and takes the reportActivity branch.
            long delay = now - lastStopTime;
            if (delay >= 0L && delay <= 60000L) {
                reportActivity(activity, activityId);
            } else {
                finishActivity(activity, activityId);
            }
            AnalyticsService.getInstance().sendStatus(2048);
            // Updated only when the counter reaches zero; the five-minute session check in
            // onActivityStarted reads it.
            lastStopTime = now;
            AnalyticsService.getInstance().resume();
        } else {
            reportActivity(activity, activityId);
        }
    }

    public final void reportActivity(Activity activity, String activityId) {
        reportPageView(activity, activityId);
    }

    /**
     * The count is keyed by this process's pid, and the service's return value is passed back to
     * the caller.
     */
    public final int sendActivityCount(int count) {
        return AnalyticsService.getInstance().putCounter(android.os.Process.myPid(), count);
    }

    public final void finishActivity(Activity activity, String activityId) {
        reportPageView(activity, activityId);
        AnalyticsService.getInstance().sendStatus(1048642);
    }

    /**
     * Sends the app id, the activity name and the session type together as one bundle under a
     * fixed event id.
     */
    public final void sendSessionEvent(String activityName, String sessionType) {
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), AppContextHolder.getAppId());
        bundle.putString(Strings.decode(""), activityName);
        bundle.putString(Strings.decode(""), sessionType);
        AnalyticsReporter.getSender().send(84019829, bundle);
    }

    // Compares the start of the current day with the stored one and stores it when it changed
    public final boolean checkDayChanged() {
        Calendar calendar;
        try {
            // If the timezone lookup throws, no day change is reported and nothing is stored.
            calendar = Calendar.getInstance(TimeZone.getTimeZone(Strings.decode("")));
        } catch (Exception e) {
            return false;
        }
        // Truncates to midnight in that zone, so any two times on the same day give the same
        // value.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long today = calendar.getTimeInMillis();
        // Yields 0 when nothing has been stored yet, so the first call returns true and stores the
        // day.
        long prev = PrefsHelper.getLong(Strings.decode(""), 0L);
        if (today != prev) {
            PrefsHelper.putLong(Strings.decode(""), today);
        }
        return today != prev;
    }

    public final void reportPageView(Activity activity, String activityId) {
        String activityName = activity.getClass().getCanonicalName();
        Bundle bundle = new Bundle();
        bundle.putString(Strings.decode(""), activityName);
        EventDispatcher eventDispatcher = AnalyticsReporter.getSender().getDispatcher();
        // The screen is closed before the enabled check, so it closes even when reporting is off.
        eventDispatcher.closeScreen(activityId);

        if (ReportSettings.isEnabled()) {
            // Only values from 300 up to 21,600,000 (six hours in ms) lead to a page-view event.
            // Example: 120 or 25,000,000 returns without sending.
            long duration = eventDispatcher.sendRaw(bundle).getLong(Strings.decode(""));
            if (duration < 300L) {
                return;
            } else if (duration > 21600000L) {
                return;
            }
            eventDispatcher.send(84040821, bundle);
        }
    }

    public static final synchronized boolean isTrackable(Activity activity) {
        return !excludedClasses.contains(activity.getClass().getCanonicalName());
    }

}
