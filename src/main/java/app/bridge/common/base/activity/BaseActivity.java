package app.bridge.common.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The base activity of the copy-text page. */
public class BaseActivity extends AppCompatActivity {
}
