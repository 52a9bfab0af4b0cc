/*
 * Starts a login through the user module and reports a success through a LiveData flag.
 */
package com.weldeza.stepcount.mine.mine

import account.db.AccountDb
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.bridge.api.registry.ServiceLocator
import app.bridge.api.user.UserModule
import com.weldeza.common_data.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {

    /**
     * Only ever set to true; a failed login posts nothing.
     */
    val wechatBindResult = MutableLiveData<Boolean>()

    fun bindWechat(activity: Activity) {
        ServiceLocator.getService(UserModule::class.java).login(activity) {
            if (it) {
                // The account is reloaded before the flag is set.
                AccountDb.loadAccount(activity)
                wechatBindResult.value = true
            }
        }
    }

}
