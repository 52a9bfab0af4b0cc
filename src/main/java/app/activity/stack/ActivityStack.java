/*
 * Tracks the app's live activities on a stack fed by lifecycle callbacks and can finish them all
 * at once. register pushes each activity when it is created and removes it when it is destroyed,
 * so the top of the stack is the most recently created activity still alive. throttle gives a
 * two-press pattern: the first call runs a callback and opens a timed window through the volatile
 * debouncing flag, and a second call inside that window finishes every activity. One shared
 * instance is created lazily through Holder.get.
 */
package app.activity.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.didiglobal.booster.instrument.ShadowTimer;

import java.util.NoSuchElementException;
import java.util.Stack;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.autostart.util.Strings;

public final class ActivityStack {

    /**
     * Volatile so that the unlocked first read in Holder.get sees a fully published stack.
     */
    public static volatile ActivityStack instance;

    public static final void setInstance(ActivityStack stack){
        instance = stack;
    }

    public static final ActivityStack getInstance(){
        return instance;
    }


    public static final ActivityStack.Holder holder = new ActivityStack.Holder();


    /**
     * Returns the first activity in stack order whose runtime class equals clz exactly, so
     * subclasses never match; null when none matches.
     */
    public final Activity getActivity(Class<?> clz) {
        for (Activity activity : this.activities) {
            if (activity.getClass().equals(clz)) {
                return activity;
            }
        }

        return null;
    }

    /**
     * Returns the most recently added activity, or null when the stack is null or empty; both the
     * size check and the caught exception lead to null.
     */
    public final Activity getTopActivity() {
        Activity activity = null;
        if (null != this.activities) {
            if(this.activities.size() > 0) {
                try {
                    activity = this.activities.lastElement();
                }catch (NoSuchElementException e){
                    // nothing on top
                }

            }
        }

        return activity;
    }

    public final void removeActivity(Activity activity) {
        this.activities.remove(activity);
    }

    public final boolean isThrottled() {
        return this.throttled;
    }
    
    public final void setThrottled(boolean throttled) {
        this.throttled = throttled;
    }

    /**
     * Written by the timer thread and read by the thread calling throttle, hence volatile.
     */
    public volatile boolean debouncing;
    public Stack<Activity> activities = new Stack<Activity>();

    public boolean throttled;



    public static final void setDebouncing(ActivityStack stack, boolean debouncing){
        stack.debouncing = debouncing;
    }

    // no-op
    public final void setEnabled(boolean enabled) {}

    /**
     * Prints and swallows any exception thrown while finishing, so callers carry on.
     */
    public final void finishAll() {

        try {
            finishActivities();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // Bit 0 of the mask selects the default delay of 3000 ms.
    public static void throttle$default(ActivityStack stack, long millis, Function0<Unit> callback, int mask, Object unused) {
        // Example: mask 1 with millis 0 uses 3000 ms, while mask 0 with millis 500 keeps 500.
        stack.throttle((mask & 1) != 0 ? 3000L : millis, callback);
    }

    // A call while the delay is running finishes every activity;
    // otherwise the callback runs and the delay starts.
    public final void throttle(long millis, Function0<Unit> callback) {
        if (debouncing) {
            // Cleared before finishing, so the next call runs the callback and opens a fresh
            // window.
            debouncing = false;
            finishAll();
        } else {
            callback.invoke();
            // Example with 3000 ms: a second call 1 s later finishes every activity, while a call
            // 4 s later runs the callback again.
            debouncing = true;

            final ShadowTimer timer = new ShadowTimer(Strings.decode(""));
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // Closes the window on the timer thread, then cancels the timer so its thread
                    // ends after this single run.
                    setDebouncing(ActivityStack.this, false);
                    timer.cancel();
                }
            } ,
                    millis);
        }

    }


    /** Keeps every activity of the app on the stack while it lives. */
    public final void register(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Pushed on creation; the destroyed callback below removes the same object by
            // equality.
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { push(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { removeActivity(activity); }
        });
    }

    public final void push(Activity activity) {
        // The field is public and may have been set to null, so the stack is recreated before
        // adding.
        if ( activities== null) {
           activities = new Stack<Activity>();
        }

        this.activities.add(activity);
    }


    public final void finishActivities() {
        // The size is read once before the loop. clear() runs afterwards, so removeActivity calls
        // from later destroyed callbacks find nothing and return without effect.
        int size = this.activities.size();
        for(int i = 0; i < size; ++i) {
            if(this.activities.get(i) != null) {
                this.activities.get(i).finish();
            }
        }
        this.activities.clear();
    }

    public static final class Holder{
        public Holder(){}
        /**
         * The unlocked read skips locking once an instance exists; the second read inside the lock
         * stops two threads from each creating one. The lock is held on this Holder object.
         */
        public final ActivityStack get(){
            ActivityStack stack = ActivityStack.getInstance();
            if(stack == null){
                synchronized (this){
                    stack = ActivityStack.getInstance();
                    if(stack == null){
                        stack = new ActivityStack();
                        setInstance(stack);
                    }
                }
            }
            return stack;
        }

        /**
         * Same result as get, creating the instance if needed.
         */
        public final ActivityStack getInstance() {
            return get();
        }
    }
}
