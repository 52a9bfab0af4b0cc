/*
 * Callback that lets host code skip a crash and close an activity.
 */
package app.crash;

/**
 * 异常回调接口
 */
public interface CrashCallback {
    /**
     * 是否需要跳过当前异常采集
     */
    boolean shouldSkip(Thread t, Throwable e);

    void finishActivity();
}
