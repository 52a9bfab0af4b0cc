// Stand-in for the user-tag SDK's worker: runs the app's UserTagTask with the work's input.
package org.adoto.xut.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.device.base.tagging.UserTagTask;

public class AdotoUserTagWorker extends Worker {
    public AdotoUserTagWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Boolean.TRUE.equals(new UserTagTask(getInputData()).call()) ? Result.success() : Result.retry();
    }

    /** The same work, run on a handler when the delay is short. */
    public static class AppMetricsWorker implements Runnable {
        public final String name;
        public final Data data;

        public AppMetricsWorker(String name, Data data) {
            this.name = name;
            this.data = data;
        }

        @Override
        public void run() {
            new UserTagTask(data).call();
        }
    }
}
