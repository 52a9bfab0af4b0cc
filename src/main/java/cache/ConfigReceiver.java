/*
 * Forwards a settings broadcast to the shared prefetch runner as a forced refresh.
 */
package cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.cache.prefetch.base.CloudBootstrap;
import cloud.CloudEvent;

/** A settings broadcast: fetch the config again now. */
public class ConfigReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        PrefetchRunner runner = CloudBootstrap.INSTANCE.getPrefetchRunner();
        // The runner is null until the bootstrap creates it, so a broadcast that arrives earlier
        // is dropped; force true runs every enabled task even if its cache has not expired.
        if (runner != null) runner.send(CloudEvent.REFRESH, true);
    }
}
