package app.core.common.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the agreement, web, Mine and tool-home pages: an AppCompat activity (action bar, context menus). */
public class BaseCompatActivity extends AppCompatActivity {
}
