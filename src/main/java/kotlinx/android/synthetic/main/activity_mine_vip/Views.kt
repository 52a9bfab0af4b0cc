/*
 * Activity shortcuts for the VIP screen's views, found by id on every read, with nothing cached.
 * The recreate property is a view and doesn't clash with Activity.recreate(), which is a function.
 */
package kotlinx.android.synthetic.main.activity_mine_vip

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hxandroid.scanaccts.R
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.recreate: SmartRefreshLayout get() = findViewById(R.id.recreate)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.vipButton: View get() = findViewById(R.id.vipButton)
val Activity.xBackId: View get() = findViewById(R.id.xBackId)
