/*
 * Activity shortcuts that look up the record screen's list and back view by id on each access,
 * with nothing cached.
 */
package kotlinx.android.synthetic.main.activity_mine_record

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hxandroid.scanaccts.R

val Activity.recordList: RecyclerView get() = findViewById(R.id.recordList)
val Activity.xBackId: View? get() = findViewById(R.id.xBackId)
