/*
 * Exposes UploadQueue's message steps under the names AnalyticsService calls. enqueue posts a
 * record, schedule posts a delayed upload, and flush and sendPending both start a batch pass.
 */
package app.analytics.upload;

import stats.event.model.EventRecord;

/** An uploader as AnalyticsService drives it: the calls it makes, on the base's messages. */
public abstract class EventUploader extends UploadQueue {
    public volatile String userId;

    public abstract int getType();

    public abstract String getLabel();

    /**
     * Defaults to the name; some subclasses return their own tag instead.
     */
    public String getTag() {
        return getName();
    }

    /** Stored events of this uploader's process and type. */
    @Override
    public String getPrefix() {
        // A label L with type 4 stores its events under L4, so each type keeps separate stored
        // records.
        return getLabel() + getType();
    }

    @Override
    public int getKind() {
        return getType();
    }

    public boolean submit(Runnable runnable) {
        // Runs the task on this uploader's handler thread; returns false if the handler's looper
        // no longer accepts it.
        return post(runnable);
    }

    public void schedule(String key, long delay) {
        // A later call replaces a pending one, so only the latest delay stands.
        queueStringDelayed(key, delay);
    }

    public void enqueue(EventRecord record, int flushBehavior) {
        queueRecord(record, flushBehavior);
    }

    public void flush() {
        // The batch pass starts 500 ms later, and calls close together collapse into one pass.
        scheduleRetry(getTag());
    }

    /** Uploads the events stored by earlier runs. */
    public void sendPending() {
        scheduleRetry(getTag());
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /** The app came to the foreground: the session goes on. */
    public void stop() {
        cancelIdleFlush();
    }

    /** The app went to the background: the session ends after 5 minutes. */
    public void resume() {
        scheduleIdleFlush();
    }
}
