package app.analytics.upload;

/** An uploader with its own tag. */
public abstract class TaggedUploader extends EventUploader {
}
