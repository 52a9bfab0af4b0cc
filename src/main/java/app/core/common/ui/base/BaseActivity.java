package app.core.common.ui.base;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the plain screens (smallest form). */
public class BaseActivity extends AppCompatActivity {
    public View findCachedView(int id) {
        return findViewById(id);
    }
}
