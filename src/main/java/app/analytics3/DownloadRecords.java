/*
 * Builds the URI from the package name plus a downloads authority suffix and path, so each app
 * gets its own.
 */
package app.analytics3;

import android.content.Context;
import android.net.Uri;

/** The content URI of the app's download records. */
public final class DownloadRecords {
    public static Uri getContentUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/downloads");
    }
}
