// Stand-in for the hera crash SDK's collector base: what a crash handler asks each collector.
package org.hera.crash;

public abstract class BaseCollector {
    public enum InterceptorResult { SKIP, CONTINUE }

    /** Whether the crash is handled at all. */
    public InterceptorResult intercept(Thread t, Throwable e) {
        return InterceptorResult.CONTINUE;
    }

    /** Collects into the store (the SDK calls both names). */
    public void collect(HeraStore store, Thread t, Throwable e) {
    }

    public void onCrash(HeraStore store, Thread t, Throwable e) {
    }

    /** After the report: close what the crash left open. */
    public void afterReport() {
    }
}
