package com.didiglobal.booster.instrument;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public final class ShadowExecutors {
    private ShadowExecutors() {
    }

    /** A fixed pool of {@code n} threads named after {@code prefix}. */
    public static ExecutorService newFixedThreadPool(int n, String prefix) {
        return Executors.newFixedThreadPool(n, r -> new Thread(r, prefix));
    }

    /** A single thread named after {@code prefix}. */
    public static ExecutorService newSingleThreadExecutor(String prefix) {
        return Executors.newSingleThreadExecutor(r -> new Thread(r, prefix));
    }
}
