/*
 * Fetches a map through the user module's getPermissions and shows its keys in a list. onCreate
 * wires the back control, then starts a lifecycle-bound coroutine that runs the fetch on the IO
 * dispatcher. Back on the main thread, it fills recordKeys and attaches an adapter built from the
 * map.
 */
package app.result

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.bridge.api.registry.ServiceManager
import app.bridge.api.user.UserModule
import app.ui.common.LayoutResIds
import app.core.common.ui.base.BaseCompatActivity
import app.vip.dialog.GoodsCategoryAdapter
import kotlinx.android.synthetic.main.activity_mine_record.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MineRecordActivity : BaseCompatActivity() {

    /**
     * Holds the map's keys in its iteration order; the adapter receives this list together with
     * the whole map.
     */
    private val recordKeys = ArrayList<String>()
    private var recordsAdapter: GoodsCategoryAdapter? = null

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MineRecordActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResIds.activity_mine_record)
        xBackId?.setOnClickListener {
            finish()
        }
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) {
                // Any exception from the service lookup or the fetch becomes null, so a failure
                // leaves the list without an adapter, the same as an empty map does.
                try {
                    ServiceManager.get(UserModule::class.java).getPermissions(this@MineRecordActivity)
                } catch (e: Exception) {
                    null
                }
            }
            if (!data.isNullOrEmpty()) {
                for (entry in data) {
                    recordKeys.add(entry.key)
                }
                // For example, a two-entry map gives an adapter over the map whose list holds
                // those two keys.
                recordsAdapter = GoodsCategoryAdapter(data)
                recordsAdapter?.setList(recordKeys)
                recordList.adapter = recordsAdapter
            }
        }

    }
}
