/*
 * Shows the goods from MineVipViewModel in a list and keeps one item selected. The buy button buys
 * the selected item. A payment failure or an active VIP check each set the status text. The list
 * and the rights are loaded at the end of onCreate, once every observer is attached.
 */
package app.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.common.ui.base.BaseCompatActivity
import app.source.live.LiveDataBridge
import app.tasks.di.TasksInjection
import app.ui.common.LayoutResIds
import app.ui.common.StringResIds
import app.ui.common.ViewIds
import app.vip.dialog.VipGoodsAdapter
import com.weldeza.stepcount.mine.mine.MineVipViewModel

/** The VIP page: the goods on sale, buying the chosen one (WeChat pay), and the VIP state the server answers. */
class VipActivity : BaseCompatActivity() {

    companion object {
        const val EXTRA_SOURCE = "source"

        @JvmStatic
        fun start(context: Context, source: String) {
            // The caller's source string travels in the intent under EXTRA_SOURCE.
            context.startActivity(Intent(context, VipActivity::class.java).putExtra(EXTRA_SOURCE, source))
        }
    }

    private val viewModel: MineVipViewModel by viewModels { TasksInjection.provideFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResIds.activityVip)
        findViewById<TextView>(ViewIds.xBackId).setOnClickListener { finish() }
        val state = findViewById<TextView>(ViewIds.vipState)
        // Item 0 starts selected, and a tap moves the selection to the tapped row.
        val adapter = VipGoodsAdapter(0)
        adapter.setOnItemClickListener { _, _, position -> adapter.setSelectedPosition(position) }
        findViewById<RecyclerView>(ViewIds.goodsRecycler).adapter = adapter
        // Null goods are dropped before the list reaches the adapter, and a null list stays null.
        LiveDataBridge.observe(this, viewModel.goodsLive) { adapter.setList(it?.filterNotNull()) }
        // Only a true value changes the text; false or null leaves the current text in place.
        LiveDataBridge.observe(this, viewModel.payErrorLive) { if (it == true) state.setText(StringResIds.ORDER_FAIL) }
        LiveDataBridge.observe(this, viewModel.vipCheckLive) { if (it == true) state.setText(StringResIds.vipActive) }
        findViewById<TextView>(ViewIds.buyButton).setOnClickListener {
            // getOrNull makes a tap do nothing while the list is empty or the selection is past
            // its end.
            adapter.data.getOrNull(adapter.selectedPosition)?.let { goods -> viewModel.buy(this, 43, goods.goodsId) }
        }
        // Both answers arrive later through the LiveData observed above.
        viewModel.loadGoodsList()
        viewModel.checkRights(false)
    }
}
