/*
 * Builds the list the permission screen displays. loadPermissions assembles title and text
 * resource pairs in a coroutine and publishes them through the permissions LiveData. Every entry
 * after the first depends on a permission check passing.
 */
package com.weldeza.stepcount.wp.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.autostart.settings.StringRes
import app.ui.list2.IntPair
import app.autostart.util.Strings
import app.utils.helper.PermissionRequest
import com.weldeza.common_data.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import sdk.env.core.AppContextHolder

class PermissionManagerViewModel : BaseViewModel() {

    /**
     * Holds no value until the first loadPermissions call finishes, and each call replaces the
     * whole list.
     */
    val permissions = MutableLiveData<MutableList<IntPair>>()

    fun loadPermissions() {
        // Runs in viewModelScope, so the work is cancelled when the view model is cleared.
        viewModelScope.launch {
            val items = ArrayList<IntPair>()

            // The first entry is always listed; the others depend on granted permissions.
            items.add(IntPair(StringRes.defaultItemTitle, StringRes.defaultItemText))

            if (PermissionRequest.isGranted(AppContextHolder.context,Strings.decode(""))) {
                items.add(IntPair(StringRes.firstGrantedTitle, StringRes.firstGrantedText))
            }

            // At most one second-group row is added. If either check passes, the same pair is
            // added once, so with both granted the list still gets only one.
            if (PermissionRequest.isGranted(AppContextHolder.context,Strings.decode(""))) {
                items.add(IntPair(StringRes.secondGrantedTitle, StringRes.secondGrantedText))
            } else if (PermissionRequest.isGranted(AppContextHolder.context,Strings.decode(""))) {
                items.add(IntPair(StringRes.secondGrantedTitle, StringRes.secondGrantedText))
            }

            // Assigning value directly relies on viewModelScope dispatching on the main thread.
            permissions.value = items
        }
    }
}
