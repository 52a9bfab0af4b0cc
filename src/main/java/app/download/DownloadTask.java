package app.download;

/** One download a DownloadCallback hears about. */
public interface DownloadTask {
}
