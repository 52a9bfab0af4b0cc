/*
 * Each findCachedView call here does a fresh findViewById lookup, and nothing is stored.
 */
package app.bridge.core.base.activity;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** The base activity of the crop page: a view lookup that subclasses cache. */
public class BaseActivity extends AppCompatActivity {
    public View findCachedView(int viewId) {
        return findViewById(viewId);
    }
}
