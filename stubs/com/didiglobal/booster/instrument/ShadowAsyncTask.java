package com.didiglobal.booster.instrument;

/** Stand-in for the thread shim that the Booster build tool puts in place of plain threading calls. */
public final class ShadowAsyncTask {
    private ShadowAsyncTask() {
    }

    /** Would tune AsyncTask's pool; the framework's default pool serves here. */
    public static void optimizeAsyncTaskExecutor() {
    }
}
