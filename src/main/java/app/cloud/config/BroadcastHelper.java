/*
 * Sends an app-internal broadcast carrying a config fetch's result code and elapsed time.
 * setPackage limits delivery to receivers in this app's package.
 */
package app.cloud.config;

import android.content.Context;
import android.content.Intent;

import app.cache.prefetch.base.BaseCacheTask;

/** Tells the app's parts that a config fetch ended, with its code and time taken. */
public final class BroadcastHelper {
    public static final String ACTION = "app.cloud.config.FETCHED";

    public static void sendBroadcast(Context context, BaseCacheTask.Holder holder, int type, boolean force, int code, long elapsed) {
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra("code", code).putExtra("elapsed", elapsed);
        context.sendBroadcast(intent);
    }
}
