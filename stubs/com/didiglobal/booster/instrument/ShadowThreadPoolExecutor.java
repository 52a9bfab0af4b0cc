package com.didiglobal.booster.instrument;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public class ShadowThreadPoolExecutor extends ThreadPoolExecutor {
    public ShadowThreadPoolExecutor(int core, int max, long keepAlive, TimeUnit unit,
                                    BlockingQueue<Runnable> queue, ThreadFactory factory,
                                    String prefix, boolean allowCoreThreadTimeOut) {
        super(core, max, keepAlive, unit, queue, factory);
        if (core > 0) {
            allowCoreThreadTimeOut(allowCoreThreadTimeOut);
        }
    }
}
