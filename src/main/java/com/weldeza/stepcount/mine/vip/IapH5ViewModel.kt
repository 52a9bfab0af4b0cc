/*
 * Loads VIP orders page by page and sends refund requests through VipRepo on the IO dispatcher,
 * then publishes results to LiveData that a screen observes. Both run in viewModelScope, so they
 * are cancelled when the ViewModel is cleared. Null replies and exceptions leave the LiveData
 * unchanged.
 */
package com.weldeza.stepcount.mine.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import com.weldeza.stepcount.mine.net.DataException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IapH5ViewModel : ViewModel() {
    val orders = MutableLiveData<List<VipOrder>?>()
    val refundResult = MutableLiveData<Boolean?>()
    var page : Int = 1
        private set

    fun getOrderList(page:Int){
        // Stored before loading, so page holds the last requested page even if that load fails.
        this.page = page
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    VipRepo.loadOrders(page,30)
                }?: return@launch
                // Set on the main dispatcher that viewModelScope uses; setting value needs the
                // main thread.
                orders.value = data.items
            } catch (e:DataException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }

    fun refundOrder(vipOrder: VipOrder, userName :String,phone:String, appName : String,  refundReason : Int, suggest : String){
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    VipRepo.refundOrder(vipOrder,userName,phone,appName,refundReason,suggest)
                }?: return@launch
                // Holds the last reply's success flag and is never reset between requests.
                refundResult.value = data.success
            } catch (e:DataException){
                e.printStackTrace()
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
}
