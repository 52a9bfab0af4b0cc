package app.analytics.upload;

/** An uploader with its own tag. */
public abstract class Context2 extends EventUploader {
}
