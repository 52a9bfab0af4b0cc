/*
 * Feeds finished downloads to the system media scanner and records the results. requestScan stores
 * a ScanRequest keyed by file path, then either scans at once or connects. On connection every
 * pending request is scanned. Each completion is handled on a new thread, which removes the
 * request and updates the download row whose id is the request's startTime. All access to
 * pendingScans is synchronized on the connection object.
 */
package app.analytics3;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.apollo.downloadlibrary.DownloadInfo;
import com.didiglobal.booster.instrument.ShadowThread;

import java.util.HashMap;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final Context context;
    public final MediaScannerConnection connection;
    /**
     * Guarded by the connection monitor. A second request for the same path replaces the first, so
     * only one completion is matched per path.
     */
    public HashMap<String, ScanRequest> pendingScans = new HashMap<String, ScanRequest>();

    public MediaScanHelper(Context context) {
        this.context = context;
        this.connection = new MediaScannerConnection(context, this);
    }

    @Override
    public void onMediaScannerConnected() {
        // Requests stay in the map until their completion arrives. Every request queued before the
        // connection finished is therefore scanned here.
        synchronized (connection) {
            for (ScanRequest request : pendingScans.values()) {
                request.scan(connection);
            }
        }
    }

    @Override
    public void onScanCompleted(final String path, final Uri fileUri) {
        // The provider update and delete run on a worker thread rather than in the scanner
        // callback.
        final Thread spWorkThread = new ShadowThread(new Runnable() {
            public void run() {
                final ScanRequest request;
                synchronized (connection) {
                    request = pendingScans.remove(path);
                }
                // A completion for a path with no pending request, such as one already handled, is
                // only logged.
                if (request == null) {
                    Log.w(app.autostart.util.Strings.decode(""), app.autostart.util.Strings.decode("") + path);
                    return;
                }
                final ContentResolver resolver = context.getContentResolver();
                // The download row id is the request's startTime, taken from
                // DownloadInfo.startTime in requestScan.
                final Uri itemUri = ContentUris.withAppendedId(DownloadRecords.getContentUri(context), request.startTime);
                final ContentValues updates = new ContentValues();

                updates.put(app.autostart.util.Strings.decode(""), Integer.valueOf(1));

                if (fileUri != null) {
                    updates.put(app.autostart.util.Strings.decode(""), fileUri.toString());
                }
                final int updateCount = resolver.update(itemUri, updates, null, null);
                // Zero updated rows means no download record exists for this id, so the media
                // entry the scanner just created is deleted.
                final boolean mediaMissing = updateCount == 0;

                if (mediaMissing) {
                    if (fileUri != null) {
                        resolver.delete(fileUri, null, null);
                    }
                }
            }
        }, app.autostart.util.Strings.decode(""));
        ShadowThread.setThreadName(spWorkThread, app.autostart.util.Strings.decode(""));
        spWorkThread.start();
    }

    public void disconnect() {
        connection.disconnect();
    }

    /**
     * Registering under the lock before connecting means a completion or connection callback that
     * arrives later finds the request in the map.
     */
    public void requestScan(DownloadInfo info) {
        synchronized (connection) {
            final ScanRequest request = new ScanRequest(info.startTime, info.path, info.mimeType);
            pendingScans.put(request.path, request);
            if (connection.isConnected()) {
                request.scan(connection);
            } else {
                connection.connect();
            }
        }
    }

    public static class ScanRequest {
        public final long startTime;
        public final String path;
        public final String mimeType;

        public ScanRequest(long startTime, String path, String mimetype) {
            this.startTime = startTime;
            this.path = path;
            this.mimeType = mimetype;
            SystemClock.elapsedRealtime();
        }

        public void scan(MediaScannerConnection connection) {
            connection.scanFile(path, mimeType);
        }
    }
}
