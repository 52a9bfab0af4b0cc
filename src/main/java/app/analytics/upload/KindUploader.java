/*
 * A subclass must override getKind and getPrefix, because these two defaults call back into them.
 */
package app.analytics.upload;

/** An uploader known by its kind alone. */
public abstract class KindUploader extends EventUploader {
    @Override
    public int getType() {
        return getKind();
    }

    @Override
    public String getLabel() {
        return getPrefix();
    }
}
