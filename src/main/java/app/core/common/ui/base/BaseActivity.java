/*
 * Gives subclasses one lookup point, findCachedView, which here just calls findViewById and keeps
 * no cache of its own.
 */
package app.core.common.ui.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Activity base whose subclasses look their views up through findCachedView. */
public class BaseActivity extends AppCompatActivity {
    public View findCachedView(int id) {
        return findViewById(id);
    }
}
