package app.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the content and fixed web pages: an AppCompat activity. */
public class BaseAppActivity extends AppCompatActivity {
}
