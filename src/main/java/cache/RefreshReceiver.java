/*
 * Turns an app broadcast into a non-forced pass of the runner it was built with.
 */
package cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cloud.CloudEvent;

/** A broadcast of the app's own: the expired tasks run. */
public class RefreshReceiver extends BroadcastReceiver {
    private final PrefetchRunner runner;

    public RefreshReceiver(PrefetchRunner runner) {
        this.runner = runner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Not forced, so only tasks whose cache has expired run.
        runner.send(CloudEvent.REFRESH, false);
    }
}
