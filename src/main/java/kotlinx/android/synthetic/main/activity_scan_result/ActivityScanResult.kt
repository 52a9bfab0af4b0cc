/*
 * Activity shortcuts to the scan-result screen's three text views, looked up by id through the
 * common UI R class.
 */
package kotlinx.android.synthetic.main.activity_scan_result

import android.app.Activity
import android.widget.TextView
import app.bridge.common.ui.R

val Activity.view56: TextView get() = findViewById(R.id.view56)
val Activity.view59: TextView? get() = findViewById(R.id.view59)
val Activity.view62: TextView get() = findViewById(R.id.view62)
