package app.core.client.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the about page: an AppCompat activity. */
public class BaseActivity extends AppCompatActivity {
}
