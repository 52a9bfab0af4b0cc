/*
 * Common base that names a worker and gives its storage prefix and kind.
 */
package app.analytics.upload;

public abstract class ReportWorker {


    public abstract String getPrefix();

    public abstract int getKind();

    public abstract String getName();


}
