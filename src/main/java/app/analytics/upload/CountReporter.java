/*
 * Adapts a count reporter to ReportWorker: prefix and kind come from label and type, and setCount
 * passes the count straight to scheduleMessage.
 */
package app.analytics.upload;

/** A reporter with its own thread that AnalyticsService pokes with a count. */
public abstract class CountReporter extends ReportWorker {
    public abstract int getType();

    public abstract String getLabel();

    public abstract void scheduleMessage(int count);

    @Override
    public String getPrefix() {
        return getLabel();
    }

    @Override
    public int getKind() {
        return getType();
    }

    public void setCount(int count) {
        scheduleMessage(count);
    }
}
