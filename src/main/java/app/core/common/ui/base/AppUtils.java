package app.core.common.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the agreement and web pages: an AppCompat activity (action bar, context menus). */
public class AppUtils extends AppCompatActivity {
}
