/*
 * Connects an optional CrashCallback to the collector pipeline. intercept lets the callback skip a
 * crash, and collect asks it to finish an activity. With no callback, crashes continue and collect
 * does nothing.
 */
package app.crash.collector;

import org.hera.crash.BaseCollector;
import org.hera.crash.HeraStore;

import app.crash.CrashCallback;

public class CallbackCollector extends BaseCollector {

    public CrashCallback callback;

    @Override
    public InterceptorResult intercept(Thread t, Throwable e) {
        if (callback != null && callback.shouldSkip(t, e)) {
            return InterceptorResult.SKIP;
        }
        return InterceptorResult.CONTINUE;
    }

    @Override
    public void collect(HeraStore eventStore, Thread t, Throwable e) {
        if (callback != null) {
            callback.finishActivity();
        }
    }
}
