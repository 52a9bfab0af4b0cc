/*
 * Looks up the ad controller and asks it to show the splash in this activity. The activity
 * finishes when the ad closes, is cancelled or reports loadWithKey.
 */
package app.bridge.impl.util.host;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;

import app.bridge.api.base.AdController;
import app.bridge.api.base.AdListener;
import app.bridge.api.registry.ServiceLocator;

/**
 * Shows the splash ad when the app comes back to the foreground, then goes back to the app.
 */
public class SplashHost extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdController ads = ServiceLocator.instance.getService(AdController.class);
        if (ads != null) {
            ads.showSplash(this, new AdListener() {
                public void close() { finish(); }

                public void cancel() { finish(); }

                public void loadWithKey(String productKey, String orderId) { finish(); }
            });
        }
        // Without a registered AdController, or if showSplash added no view to the content frame,
        // the activity finishes at once instead of staying blank.
        ViewGroup content = findViewById(android.R.id.content);
        if (content.getChildCount() == 0) finish();
    }

    /**
     * The empty body means the back key does not close this page; the ad callbacks above finish
     * it.
     */
    @Override
    public void onBackPressed() {
    }
}
