/*
 * Shows a list of permission-related entries and keeps it current. onCreate loads the layout,
 * wires the back button and the list adapter, and subscribes the adapter to the view model's
 * permissions LiveData. Each onResume asks the view model to rebuild the list, and the observer
 * then pushes the new rows into the adapter. Tapping any row opens the vendor settings screen.
 */
package com.weldeza.stepcount.wp.permission

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.tasks.di.TasksInjection
import app.source.live.LiveDataBridge
import app.core.common.settings.PageLayoutIds
import app.core.common.settings.ViewIds
import app.autostart.settings.vendor.VendorSettings
import app.ui.list2.ItemAdapter
import app.core.common.ui.base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter

open class BasePermissionManagerActivity : BaseActivity() {

    /**
     * Created lazily through the injected factory, so the first access in onCreate builds it.
     */
    private val viewModel: PermissionManagerViewModel by viewModels { TasksInjection.provideViewModelFactory(this) }
    /**
     * Stays null if the layout has no list view, and every later use goes through ?. so updates
     * are then skipped.
     */
    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PageLayoutIds.permissionManagerLayout)

        // The nullable lookup means a layout without a back button is skipped instead of crashing.
        findViewById<ImageView?>(ViewIds.backButton)?.setOnClickListener { onBackClick(it) }

        findViewById<RecyclerView?>(ViewIds.permissionList)?.let { recyclerView ->
            adapter = ItemAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    onItemClick(adapter, view, position)
                }
            }
            recyclerView.adapter = adapter
        }

        // Each list emitted after this registration replaces the adapter's rows through setList.
        LiveDataBridge.observe(this, viewModel.permissions) { permissions ->
            adapter?.setList(permissions)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the settings screen opened by onItemClick
        // rebuilds the list.
        viewModel.loadPermissions()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Position and view are ignored, so every row opens the same screen.
        VendorSettings.INSTANCE.openManufacturerSettings(this)
    }
}
