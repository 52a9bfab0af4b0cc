/*
 * Queues an analytics event on a shared executor. The worker checks the extras against the event
 * id, then passes every argument to AnalyticsService through one of two recording calls.
 */
package app.core.info.storage;

import android.os.Bundle;

import app.bundle.BundleValidator;
import app.analytics.service.AnalyticsService;
import app.analytics.service.ExecutorHolder;
import app.autostart.util.Strings;

public class EventQueue {

    /**
     * Only tasks still waiting in the executor's queue count toward the limit; a task that is
     * already running does not.
     */
    public static void enqueueTask(final String action, final int eventId, final int priority, final String campaignId, final String source, final Bundle extras,
                                    final long timestamp, final boolean immediate, final boolean background, final int retries) {

        // The task is dropped when the executor backlog is full.
        if (ExecutorHolder.EXECUTOR.getQueue().size() < 1023)
            ExecutorHolder.EXECUTOR.execute(new Runnable() {
                @Override
                public void run() {
                    // The check runs on the worker, so a rejected bundle still takes a queue slot
                    // but records nothing.
                    if (!BundleValidator.checkBundle(eventId, extras)) return;
                    // The recorder takes extras before priority, and retries right after priority,
                    // unlike enqueueTask's own parameter order.
                    if (!Strings.decode("").equals(action) && !Strings.decode("").equals(action)) {
                        AnalyticsService.getInstance().recordEventWithId(action, eventId, extras, priority, retries, timestamp, immediate, background, campaignId, source);
                    } else {
                        AnalyticsService.getInstance().recordEvent(action, eventId, extras, priority, retries, timestamp, immediate, background, campaignId, source);

                    }
                }
            });
    }
}
