/*
 * Listens for an in-app broadcast whose bundle maps record keys to versions, and records each pair
 * in the cache index through CacheWriter.
 */
package app.cache.plugin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Set;

import app.autostart.util.Strings;

public class ProgressReceiver extends BroadcastReceiver {
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(Strings.decode(""));
        // From API 33 the receiver is registered as not exported, so it takes broadcasts from this
        // app only. Each call registers a new instance.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new ProgressReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(new ProgressReceiver(), filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Strings.decode("").equals(action)) {
            Bundle bundle = intent.getBundleExtra(Strings.decode(""));
            if (bundle == null) return;
            Set<String> keys = bundle.keySet();
            if (keys.isEmpty()) return;
            for(String key: keys) {
                if (!TextUtils.isEmpty(key)) {
                    // getInt gives 0 when the value is absent or not an int, so such a key is
                    // stored at version 0; empty keys are skipped.
                    CacheWriter.storeEntry(context, key, bundle.getInt(key), false);
                }
            }
        }

    }
}
