package app.feature.core.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the home activities. */
public class BaseActivity extends AppCompatActivity {
}
