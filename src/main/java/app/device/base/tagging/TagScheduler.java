package app.device.base.tagging;

import android.os.Bundle;
import android.os.Handler;

import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

import org.adoto.xut.core.AdotoUserTagWorker;

import app.device.tags.report.TagReporter;
import sdk.env.core.AppContextHolder;
import app.pool.exec.thread.WorkerThread;
import app.autostart.util.Strings;

/**
 * A utility class to schedule the AdotoUserTagWorker for running tagging after a delay.
 */
public class TagScheduler {

    // Handler used for delays shorter than 15 minutes.
    public static Handler handler = new Handler(WorkerThread.getWorkerThread().getLooper());

    /**
     * Schedules a tagging request to be executed after the given delay (in ms).
     * If the delay is less than 15 minutes (900,000 ms), the request is posted on the Handler.
     * Otherwise the request is enqueued as unique work with WorkManager.
     *
     * @param inputData   The input data to be passed to the Worker.
     * @param delay        The delay before the request should be executed.
     */
    public static void scheduleTag(Data inputData, long delay) {
        if (delay < 15 * 60 * 1000L) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new AdotoUserTagWorker.AppMetricsWorker(Strings.decode(""), inputData), delay);
            return;
        }
        
        Constraints constraints = new Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .setRequiresBatteryNotLow(false)
                        .setRequiresCharging(false)
                        .setRequiresStorageNotLow(false)
                        .build();

        try {
            // No manifest merge starts WorkManager here: start it by hand once
            if (!WorkManager.isInitialized()) WorkManager.initialize(AppContextHolder.getContext(), new Configuration.Builder().build());
            WorkManager.getInstance(AppContextHolder.getContext()).cancelUniqueWork(Strings.decode(""));
            
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdotoUserTagWorker.class);
            OneTimeWorkRequest workRequest = builder.setInputData(inputData)
                    .setConstraints(constraints)
                    .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                    .build();
            
            WorkManager.getInstance(AppContextHolder.getContext())
                    .enqueueUniqueWork(Strings.decode(""), ExistingWorkPolicy.KEEP, workRequest);
        } catch (Exception e) {
            Bundle data = new Bundle();
            data.putString(Strings.decode(""), Strings.decode(""));
            data.putString(Strings.decode(""), e.getMessage());
            TagReporter.report(84037493, data, true);
        }
    }
}
