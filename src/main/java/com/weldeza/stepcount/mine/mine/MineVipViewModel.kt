/*
 * Drives the VIP membership screen by loading goods and order pages from VipRepo on the IO
 * dispatcher and publishing the results through the LiveData fields. It also starts purchases and
 * re-checks the user's rights once a payment reports success. Payment success, whether from the
 * Extras callback or from the PayHelper success lambda, posts a main-looper Handler message with
 * arg1 1000, which calls checkRights. When a check fails, scheduleRetry posts the next check after
 * a growing delay. goodsList, filled by loadGoodsList, is shared state read by the lookup helpers,
 * buy and findAvailableGoods, and until it loads they find nothing.
 */
package com.weldeza.stepcount.mine.mine

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import pay.Extras
import pay.NetworkStateLiveData
import pay.PayHelper
import pay.PayRequest
import pay.PayResultCallback
import sdk.env.core.AppContextHolder
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.common_data.viewmodel.BaseViewModel
import com.weldeza.stepcount.mine.api.VipGoods
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import com.weldeza.stepcount.mine.net.DataException
import app.autostart.util.Strings
import app.device.params.DeviceInfo
import app.device.params.IntLongPair
import app.net.signed.SignedApiClient
import app.net.signed.VipInfo
import app.ui.common.StringResIds
import app.user.session.SessionManager
import app.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

/**
 * 会员功能视图模型
 */
class MineVipViewModel : BaseViewModel() {


    /**
     * Set to true when goods fail to load, when order creation returns nothing, when a payment is
     * cancelled or fails, or when a non-wechat channel is given a context that is not an Activity.
     */
    val payErrorLive = MutableLiveData<Boolean?>()
    val goodsLive = MutableLiveData<List<VipGoods?>?>()
    val orderErrorLive = MutableLiveData<Boolean?>()
    val orderLive = MutableLiveData<List<VipOrder>?>()
    val vipActiveLive = MutableLiveData<Boolean?>()
    val purchaseFailLive = MutableLiveData<Boolean?>()
    val vipCheckLive = MutableLiveData<Boolean?>()
    private var goodsList: List<VipGoods>? = null
    private var orderList: List<VipOrder>? = null
    /**
     * Stages 0, 1 and 2 select the next recheck delay of 10s, 30s or 60s. The stage returns to 0
     * after a successful check and at the start of each purchase.
     */
    private var retryStage = 0 // 0, 10s, 30s, 60s
    private val handler: Handler
    private var pollCount = 0
    /**
     * Posts an arg1 1000 message whose arg2 is 1 for needJump true and 2 for false, which
     * handleMessage maps back to checkRights(true or false). For example, stage 0 waits 10000 ms
     * and moves to stage 1. At stage 3 nothing is posted and the stage resets, so one failure
     * chain stops after three delayed rechecks.
     */
    private fun scheduleRetry(needJump: Boolean) {
        val msg = Message.obtain()
        msg.arg1 = 1000 // check vip
        msg.arg2 = if (needJump) 1 else 2
        when (retryStage) {
            0 -> {
                handler.sendMessageDelayed(msg, 10000)
                retryStage++
            }

            1 -> {
                handler.sendMessageDelayed(msg, 30000)
                retryStage++
            }

            2 -> {
                handler.sendMessageDelayed(msg, 60000)
                retryStage++
            }

            else -> retryStage = 0
        }
    }

    init {
        // Each call builds a fresh JSONObject of device info. If filling it throws JSONException,
        // the partly filled object is still returned.
        SignedApiClient.setParamsProvider {
            val params = JSONObject()
            try {
                DeviceInfo.fillInfo(params)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            params
        }
        // On success this immediately posts a rights check with needJump true and marks
        // vipActiveLive. Any error only sets purchaseFailLive.
        Extras.registerCallback(object : NetworkStateLiveData() {
            override fun onSuccess() {
                val msg = Message.obtain()
                msg.arg1 = 1000
                msg.arg2 = 1
                handler.sendMessage(msg)
                vipActiveLive.value = true
            }

            override fun onError(error: String) {
                purchaseFailLive.value = true
            }
        })
        // Bound to the main looper, so checkRights is launched and LiveData values are set from
        // the main thread.
        handler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.arg1 == 1000) {
                    when (msg.arg2) {
                        1 -> checkRights(true)
                        2 -> checkRights(false)
                    }
                } else if (msg.arg1 == 2000) {
                    // Each arg1 2000 message increments pollCount. Once the count is above 5, each
                    // further such message reloads the goods list instead of counting.
                    if (pollCount > 5) {
                        loadGoodsList()
                        return
                    }
                    pollCount++
                }
            }
        }
    }

    /**
     * Becomes true once rights with a far-future expiry are applied, and buy then refuses every
     * purchase with a hint toast.
     */
    private var lifetimeVip = false
    private fun applyVipInfo(vipMap: IntLongPair) {
        val map: MutableMap<String?, Int?> = HashMap()
        // The value is compared with the current epoch milliseconds. The threshold is
        // 10*365*24*60*60*1000 = 315,360,000,000 ms, which is computed in Long because of 10L, and
        // an expiry beyond it counts as lifetime.
        if (vipMap.value - System.currentTimeMillis() > 10L * 365 * 24 * 60 * 60 * 1000) {
            map[Strings.decode("")] = 1
            lifetimeVip = true
        } else {
            map[Strings.decode("")] = 0
        }
    }

    /**
     * The rights query runs on IO. Only a non-null result with key 1 marks the session as VIP,
     * applies the expiry, signals vipCheckLive and resets the retry stage. A null result, any
     * other key or an exception schedules the next retry with the same jump flag.
     */
    fun checkRights(isNeedJump: Boolean) {
        viewModelScope.launch {
            try {
                val vipInfo = withContext(Dispatchers.IO) {
                    VipRepo.checkRightAndInterests()
                }
                if (vipInfo != null && vipInfo.key == 1) {
                    SessionManager.INSTANCE.setVip(true)
                    applyVipInfo(vipInfo)
                    vipCheckLive.value = true
                    retryStage = 0
                    return@launch
                }
                scheduleRetry(isNeedJump)
            } catch (e: Exception) {
                scheduleRetry(isNeedJump)
            }
        }
    }


    /**
     * Returns true only when the loaded goods contain this id and its extra has the matching
     * payMode. It returns false when the list is not loaded or the id is absent.
     */
    fun checkGoodsPayable(goodId: String): Boolean {
        val goods = goodsList
        if (goods != null) {
            for (item in goods) {
                if (item.goodsId == goodId) {
                    val extra = item.extra
                    if (extra != null && extra.payMode == Strings.decode("")) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the bindGoodsId of the first matching item that has an extra, and an empty string
     * when no such item is found or goodsList is null.
     */
    fun getBindGoodsId(goodId: String?): String? {
        val goods = goodsList
        if (goods != null) {
            for (item in goods) {
                if (item.goodsId == goodId) {
                    val extra = item.extra
                    if (extra != null) {
                        return extra.bindGoodsId
                    }
                }
            }
        }
        return ""
    }


    /**
     * The page size is fixed at 30. Each successful page replaces orderLive and orderList rather
     * than appending to them.
     */
    fun getOrderList(page: Int) {
        viewModelScope.launch {
            try {
                val data = withContext(Dispatchers.IO) {
                    VipRepo.loadOrders(page, 30)
                }
                if (data == null) {
                    orderErrorLive.value = true
                    return@launch
                }
                orderLive.value = data.items
                orderList = data.items
            } catch (e: DataException) {
                e.printStackTrace()
                orderErrorLive.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                orderErrorLive.value = true
            }
        }
    }

    fun buy(context: Context, payChannel: Int, goodId: String) {
        if (lifetimeVip) {
            val hintText = context.getString(StringResIds.VIP_HINT)
            ToastUtils.showToast(context, hintText)
            return
        }
        // A good is handled as cyclic only if it is payable, and its bound id is looked up only in
        // that case. That id is later sent as an empty string when it is null.
        val isCycleGood = checkGoodsPayable(goodId)
        var cycleGoodsId: String? = null
        if (isCycleGood) {
            cycleGoodsId = getBindGoodsId(goodId)
        }
        if (isCycleGood && cycleGoodsId != null && cycleGoodsId.isNotEmpty()) {
            //续费购买
        }
        viewModelScope.launch {
            try {
                // The login check runs before any order is requested, so logged-out users only see
                // the hint.
                if (!VipInfo.checkLogin(context)) {
                    val hintText = context.getString(StringResIds.VIP_HINT)
                    ToastUtils.showToast(context, hintText)
                    return@launch
                }
                // Resetting here makes the recheck chain after this payment start again from the
                // 10s delay.
                retryStage = 0
                val payOrderTxt = withContext(Dispatchers.IO) {
                    VipRepo.requestPurchase(goodId, payChannel.toString(), isCycleGood, cycleGoodsId ?: "")
                }
                // A null or empty order payload aborts the purchase with a toast and payErrorLive,
                // and no payment SDK is called.
                if (payOrderTxt == null || payOrderTxt.isEmpty()) {
                    val orderFail = context.getString(StringResIds.ORDER_FAIL)
                    ToastUtils.showToast(context, orderFail)
                    payErrorLive.value = true
                    return@launch
                }
                // Channel 43 pays through Extras using PasteManager credentials and the order
                // text. This callback handles only cancel and fail.
                if (payChannel == 43) {
                    Extras.pay(
                        context, PayRequest(
                            PasteManager.getWechatId(), PasteManager.getWechatSecret(),
                            PasteManager.getWechatPartnerId(), payOrderTxt
                        ),
                        object : PayResultCallback {
                            override fun onCancel() {
                                payErrorLive.value = true
                            }

                            override fun onFail() {
                                ToastUtils.showToast(
                                    AppContextHolder.context,
                                    String.format(
                                        AppContextHolder.context
                                            .getString(StringResIds.PAY_FAIL_FORMAT),
                                        AppContextHolder.context.getString(StringResIds.APP_NAME)
                                    )
                                )
                                payErrorLive.value = true
                            }
                        })
                    return@launch
                }
                // All other channels go through PayHelper, which needs an Activity.
                val act = context as? Activity
                if (act == null) {
                    payErrorLive.value = true
                    return@launch
                }
                // The success lambda posts a check with needJump false and marks vipActiveLive.
                // The failure lambda sets purchaseFailLive.
                PayHelper.pay(act, payOrderTxt, {
                    val msg = Message.obtain()
                    msg.arg1 = 1000
                    msg.arg2 = 2
                    handler.sendMessage(msg)
                    vipActiveLive.value = true
                }, {
                    purchaseFailLive.value = true
                }, {
                })
            } catch (e: Exception) {
                // Any exception in this flow only shows the order-failure toast and does not set
                // payErrorLive.
                val orderFail = AppContextHolder.context.getString(StringResIds.ORDER_FAIL)
                ToastUtils.showToast(context, orderFail)
            }
        }
    }

    /**
     * Only the first goods group is used. Its full list is kept in goodsList for lookups,
     * including hidden items, while only the visible items reach goodsLive.
     */
    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val goodsGroups = withContext(Dispatchers.IO) {
                    VipRepo.loadGoodsGroups()
                }
                // An empty group list, or a first group without goods, is reported through
                // payErrorLive, and goodsList keeps its previous value.
                if (goodsGroups.isEmpty()) {
                    payErrorLive.value = true
                    return@launch
                }
                if (goodsGroups[0].goods.isEmpty()) {
                    payErrorLive.value = true
                    return@launch
                }

                // 取第一组
                goodsList = goodsGroups[0].goods

                // 按 isHidden 过滤商品
                val visibleGoods: MutableList<VipGoods> = ArrayList()
                // Goods without an extra are left out of the display but stay in goodsList.
                for (goods in goodsGroups[0].goods) {
                    val extra = goods.extra
                    if (extra != null) {
                        if (extra.isHidden == Strings.decode("")) {
                            visibleGoods.add(goods)
                        }
                    }
                }
                goodsLive.value = visibleGoods // 展示过滤后的商品
            } catch (e: DataException) {
                e.printStackTrace()
                payErrorLive.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                payErrorLive.value = true
            }
        }
    }


    /**
     * Scans every loaded item and keeps overwriting the result, so it returns the last payable
     * item with a non-empty bound id. If goods A and B both qualify, B is returned, and null is
     * returned when none qualify or nothing is loaded.
     */
    fun findAvailableGoods(): VipGoods? {
        var availableGoods: VipGoods? = null
        val goods = goodsList
        if (goods != null) {
            for (item in goods) {
                val isCycleGood = checkGoodsPayable(item.goodsId)
                var bindGoodsId: String? = null
                if (isCycleGood) {
                    bindGoodsId = getBindGoodsId(item.goodsId)
                }
                if (isCycleGood && bindGoodsId != null && bindGoodsId.isNotEmpty()) {
                    availableGoods = item
                }
            }
        }
        return availableGoods
    }

    companion object
}
