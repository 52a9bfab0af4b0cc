/*
 * Writes an analytics state to the debug log with tag EventLogger, followed by the channel's
 * version name when a channel is given.
 */
package analytics.log;

import android.content.Context;
import android.util.Log;

import app.stats.core.ReflectedChannel;

public final class EventLogger {
    public static void logState(Context context, ReflectedChannel channel, String state) {
        Log.d("EventLogger", "analytics " + state + " " + (channel == null ? "" : channel.getVersionName()));
    }
}
