package cache;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cloud.CloudEvent;

/** A broadcast of the app's own: the expired tasks run. */
public class RefreshReceiver extends BroadcastReceiver {
    private final PrefetchRunner provider;

    public RefreshReceiver(PrefetchRunner provider) {
        this.provider = provider;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        provider.send(CloudEvent.REFRESH, false);
    }
}
