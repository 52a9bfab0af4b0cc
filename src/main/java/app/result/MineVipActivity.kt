/*
 * Shows paged VIP orders, with pull-to-refresh and load-more driven by the recreate view. Each
 * listener sets the refreshing flag and page, then asks the view model for that page. The
 * orderLive observer replaces or appends to the shared orders list depending on that flag, stops
 * the matching indicator, then hands the list to the adapter.
 */
package app.result

import android.os.Bundle
import androidx.activity.viewModels
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.mine.MineVipViewModel
import app.autostart.util.Strings
import app.bridge.api.registry.ServiceLocator
import app.bridge.api.sdk.LaunchModule
import app.source.live.LiveDataBridge
import app.tasks.di.TasksInjection
import app.ui.common.LayoutResIds
import app.ui.common.VipOrderAdapter
import app.core.common.ui.base.BaseCompatActivity
import app.util.ToastUtils
import kotlinx.android.synthetic.main.activity_mine_vip.*

class MineVipActivity : BaseCompatActivity() {

    private val viewModel: MineVipViewModel by viewModels { TasksInjection.provideFactory(this) }

    private val orders = arrayListOf<VipOrder>()
    // Starts true, so the first emission after autoRefresh replaces the list rather than
    // appending.
    private var refreshing: Boolean = true
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResIds.activity_mine_vip)

        recreate.autoRefresh()
        val vipOrderAdapter = VipOrderAdapter()
        vipOrderAdapter.setList(orders)
        this.recyclerView.adapter = vipOrderAdapter
        LiveDataBridge.observe(this, viewModel.orderLive) {
            when {
                // A null emission returns before either indicator is finished.
                it == null -> return@observe
                refreshing -> {
                    orders.clear()
                    orders.addAll(it)
                    recreate.finishRefresh()
                }
                else -> {
                    orders.addAll(it)
                    recreate.finishLoadMore()
                }
            }
            // An empty page still stops the indicator and, on refresh, still clears orders, but
            // only shows a toast and skips setList.
            if (it.isNullOrEmpty()) {
                ToastUtils.showToast(this@MineVipActivity, Strings.decode(""))
                return@observe
            }
            vipOrderAdapter.setList(orders)
        }

        recreate.setOnRefreshListener {
            refreshing = true
            page = 1
            viewModel.getOrderList(page)
        }

        recreate.setOnLoadMoreListener {
            refreshing = false
            // Advances before the request and is not rolled back on an empty page: after page 1,
            // load-more requests 2, and a refresh resets to 1.
            page += 1
            viewModel.getOrderList(page)
        }

        vipButton.setOnClickListener {
            ServiceLocator.get(LaunchModule::class.java).launch(it.context, Strings.decode(""), Strings.decode(""))
        }

        xBackId.setOnClickListener {
            finish()
        }
    }
}
