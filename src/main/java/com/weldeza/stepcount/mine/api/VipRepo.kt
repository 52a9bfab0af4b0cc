/*
 * Talks to the membership backend: it fetches purchasable goods groups, places purchase orders,
 * pages through past orders, checks the user's membership level and expiry, and submits refund
 * requests. Each request goes through SignedApiClient.request with three parts: a URL from
 * getServerUrl, a lambda that fills the JSON body, and a parser lambda for the reply. Outgoing
 * fields are signed by signParams over a key-sorted map, using the private key from PayKeys.
 * Replies for orders, order pages and membership are accepted only if StringUtils.verifySign
 * passes with the public key. Goods groups are cached in goodsGroups, and a verified membership
 * reply also updates SettingsHolder.
 */
package com.weldeza.stepcount.mine.api

import android.os.Build
import android.util.Log
import app.prefs.remote.AppIdentity
import sdk.env.core.AppContextHolder
import com.weldeza.bridge.paster.PasteManager
import org.json.JSONArray
import org.json.JSONObject
import app.boot.RemoteConfig
import app.ui.common.SettingsHolder
import app.device.params.PayKeys
import app.device.params.SessionToken
import app.device.params.StringCrypt
import sdk.common.vip.data.base.UserAccount
import sdk.common.vip.data.http.OrderPage
import app.net.signed.SignedApiClient
import app.net.signed.StringUtils
import app.user.session.SessionManager
import app.autostart.util.Strings

object VipRepo {

    /**
     * In the code shown, this value is used only in requestPurchase, as the pay channel code that
     * picks the first request path (together with an agreement and an empty source package).
     */
    @JvmField
    val logTag: String = Strings.decode("")

    // Decoded once at class load; the results are not kept.
    init {
        Strings.decode("")
        Strings.decode("")
    }

    /**
     * Filled by loadGoodsGroups. An empty list counts as not loaded, and nothing in this object
     * clears it, so a non-empty result is kept for as long as the object lives.
     */
    private var goodsGroups: List<VipGoodsGroup> = mutableListOf()

    /**
     * Reads the base URL from RemoteConfig on every call, so a changed config takes effect on the
     * next request.
     */
    fun getServerUrl(): String {
        val url = RemoteConfig.instance.fallbackUrl
        // Log calls throughout this object are skipped until StringCrypt reports that it is
        // initialized.
        if (StringCrypt.isInitialized()) {
            Log.d(
                Strings.decode(""),
                Strings.decode("") + url
            )
        }
        return url
    }

    /**
     * The equity name is used to filter goods groups and is also sent as a body field in
     * loadOrders and checkRightAndInterests.
     */
    private fun getEquityName(): String {
        return RemoteConfig.instance.equityName
    }

    /**
     * Returns the cached groups when there are any. Otherwise it requests them with the app id and
     * stores whatever the parser yields, so an empty reply leads to another request on the next
     * call.
     */
    fun loadGoodsGroups(): List<VipGoodsGroup> {
        if (goodsGroups.isNotEmpty()) {
            if (StringCrypt.isInitialized()) {
                Log.e(
                    Strings.decode(""),
                    Strings.decode("")
                )
            }
            return goodsGroups
        }
        if (StringCrypt.isInitialized()) {
            Log.e(Strings.decode(""), Strings.decode(""))
        }
        return SignedApiClient.request(
            getServerUrl() + Strings.decode(""),
            { json ->
                json.put(Strings.decode(""), PasteManager.getAppId())
            },
            { root ->
                goodsGroups = parseGoodsGroupList(root)
                goodsGroups
            }
        )
    }

    /**
     * Keeps only JSON objects whose equity name equals getEquityName(). Any other root type,
     * including null, gives an empty list. For example, with configured name X and entries named
     * X, Y, X, two groups are returned in their original order.
     */
    private fun parseGoodsGroupList(root: Any?): List<VipGoodsGroup> {
        val groups = mutableListOf<VipGoodsGroup>()
        if (StringCrypt.isInitialized()) {
            Log.d(
                Strings.decode(""),
                Strings.decode("") + root
            )
        }
        if (root is JSONArray) {
            for (i in 0 until root.length()) {
                // Entries that are not objects are skipped rather than failing the whole list.
                val item = root.optJSONObject(i) ?: continue
                val groupEquityName =
                    root.optJSONObject(i).optString(Strings.decode(""))
                if (getEquityName() != groupEquityName) continue
                val group = parseGoodsGroup(item)
                groups.add(group)
            }
        }
        if (StringCrypt.isInitialized()) {
            groups.forEach {
                Log.d(
                    Strings.decode(""),
                    Strings.decode("") + it.equityName
                )
            }
        }
        return groups
    }

    /**
     * Missing string fields become empty strings under optString, and a missing goods array gives
     * an empty goods list.
     */
    fun parseGoodsGroup(json: JSONObject): VipGoodsGroup {
        return VipGoodsGroup(
            equityId = json.optString(Strings.decode("")),
            equityName = json.optString(Strings.decode("")),
            goods = parseGoodsList(json.optJSONArray(Strings.decode("")))
        )
    }

    /**
     * A null array gives an empty list. Entries that are not objects are dropped, so the result
     * can be shorter than the array.
     */
    fun parseGoodsList(array: JSONArray?): List<VipGoods> {
        if (array == null) return emptyList()
        val list = mutableListOf<VipGoods>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            list.add(parseGoods(item))
        }
        return list
    }

    /**
     * Places an order and returns the data string from the reply, or null if the reply's signature
     * does not check out. The signed map holds app id, token, channel, goods id and a time string,
     * plus one entry used only for agreement payments. Device attributes are sent but not signed.
     */
    fun requestPurchase(
        goodId: String,
        payChannelCode: String,
        isAgreement: Boolean,
        paySourceAppPackName: String,
    ): String? {
        if (StringCrypt.isInitialized()) {
            Log.e(
                Strings.decode(""),
                Strings.decode("") + isAgreement +
                    Strings.decode("") + paySourceAppPackName
            )
        }
        val appId = PasteManager.getAppId()
        // A missing session token is sent as an empty string rather than stopping the order.
        val token = SessionManager.INSTANCE.getToken().orEmpty()
        val params = mutableMapOf(
            Strings.decode("") to appId,
            Strings.decode("") to token,
            Strings.decode("") to payChannelCode,
            Strings.decode("") to goodId,
            Strings.decode("") to System.currentTimeMillis().toString(),
        )
        // For agreement payments one more entry is signed: the source package name when given,
        // otherwise the goods id. For example, isAgreement true with an empty package name adds
        // the goods id under that key.
        if (isAgreement) {
            if (paySourceAppPackName.isNotEmpty()) {
                params[Strings.decode("")] =
                    paySourceAppPackName
            } else {
                params[Strings.decode("")] = goodId
            }
        }
        params.toSortedMap()
        // Device attributes travel as a nested object in the body and are not part of the signed
        // map.
        val deviceAttrs = JSONObject().apply {
            put(
                Strings.decode(""),
                AppIdentity.imei(AppContextHolder.context).orEmpty()
            )
            put(
                Strings.decode(""),
                AppIdentity.oaid(AppContextHolder.context).orEmpty()
            )
            put(
                Strings.decode(""),
                PasteManager.getVersionCode()
            )
            put(
                Strings.decode(""),
                PasteManager.getVersionFull()
            )
            put(Strings.decode(""), Build.MODEL)
            put(
                Strings.decode(""),
                PasteManager.getApplicationId()
            )
        }
        // Signing works on a key-sorted copy, so the signature does not depend on insertion order.
        // If signing fails, the value here is null.
        val signature = signParams(params.toSortedMap())
        // The first path is chosen only when the channel equals logTag, the payment is an
        // agreement and no source package is given. Any other agreement payment uses the second
        // path, and non-agreement payments use the third.
        val path = if (payChannelCode == logTag &&
            isAgreement && paySourceAppPackName.isEmpty()
        ) {
            if (StringCrypt.isInitialized()) {
                Log.e(
                    Strings.decode(""),
                    Strings.decode("")
                )
            }
            Strings.decode("")
        } else if (isAgreement) Strings.decode("")
        else Strings.decode("")
        if (StringCrypt.isInitialized()) {
            Log.e(
                Strings.decode(""),
                Strings.decode("") + path + " "
            )
        }
        return SignedApiClient.request(
            getServerUrl() + path,
            { json ->
                json.put(Strings.decode(""), appId)
                // If the signature is null, org.json's put removes the key, so the body then
                // carries no signature field.
                json.put(Strings.decode(""), signature)
                json.put(Strings.decode(""), token)
                json.put(
                    Strings.decode(""),
                    payChannelCode
                )
                json.put(Strings.decode(""), goodId)
                // The current time is read again here, so it can differ by a few milliseconds from
                // the time string in the signed map.
                json.put(Strings.decode(""), System.currentTimeMillis())
                json.put(Strings.decode(""), deviceAttrs)
                // Signed entries are written last. Because put overwrites, any key they share with
                // an earlier field ends up holding the signed string value.
                for ((key, value) in params) {
                    json.put(key, value)
                }
            },
            { root -> parseOrderId(root) }
        )
    }

    /**
     * Signs the given map with the private key from PayKeys. Any exception is turned into null
     * instead of propagating to the caller.
     */
    fun signParams(params: Map<String, String>): String? {
        return try {
            StringUtils.signMap(params, PayKeys.instance.privateKey)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Accepts the reply only when its sign verifies, under the public key, against the timestamp
     * and data fields sorted by key; the data string is then the result. Missing fields read as 0
     * and an empty string, and a root that is not an object gives null.
     */
    private fun parseOrderId(root: Any?): String? {
        return if (root is JSONObject) {
            val timestamp = root.optLong(Strings.decode(""))
            val sign = root.optString(Strings.decode(""))
            val data = root.optString(Strings.decode(""))

            val params = mapOf(
                Strings.decode("") to timestamp.toString(),
                Strings.decode("") to data.toString()
            )
            val signContent = params.toSortedMap()
            val publicKey = PayKeys.instance.publicKey
            if (StringUtils.verifySign(signContent, publicKey, sign)) {
                data
            } else {
                null
            }
        } else null
    }

    /**
     * Fetches one page of orders. The signed map covers time, app id, token, page and page size,
     * while the equity name is sent unsigned.
     */
    fun loadOrders(
        page: Int,
        pageSize: Int,
    ): OrderPage<VipOrder>? {
        val currentTime = System.currentTimeMillis()
        val appId = PasteManager.getAppId()
        val token = SessionManager.INSTANCE.getToken().orEmpty()
        // For example, page 2 with page size 20 is signed as the strings "2" and "20" but sent as
        // numbers in the body.
        val param = mapOf(
            Strings.decode("") to currentTime.toString(),
            Strings.decode("") to appId,
            Strings.decode("") to token,
            Strings.decode("") to page.toString(),
            Strings.decode("") to pageSize.toString()
        )
        val sign = signParams(param.toSortedMap())
        return SignedApiClient.request(
            getServerUrl() + Strings.decode(""),
            { json ->
                json.put(Strings.decode(""), currentTime)
                json.put(Strings.decode(""), sign)
                json.put(Strings.decode(""), appId)
                json.put(Strings.decode(""), token)
                json.put(Strings.decode(""), page)
                json.put(Strings.decode(""), pageSize)
                json.put(Strings.decode(""), getEquityName())
            },
            { root -> parseOrderPage(root) })
    }

    /**
     * Only the timestamp and the last-page flag form the checked content. When the check passes,
     * the items array is parsed into the page; otherwise the whole page is null.
     */
    private fun parseOrderPage(root: Any?): OrderPage<VipOrder>? =
        if (root is JSONObject) {
            val timestamp = root.optLong(Strings.decode(""))

            val isLastPage = root.optBoolean(Strings.decode(""))
            val sign = root.optString(Strings.decode(""))

            val params = mapOf(
                Strings.decode("") to timestamp.toString(),
                Strings.decode("") to isLastPage.toString()
            )
            val signContent = params.toSortedMap()
            val publicKey = PayKeys.instance.publicKey
            if (StringUtils.verifySign(signContent, publicKey, sign)) {
                val orderPage = OrderPage<VipOrder>()
                orderPage.isLastPage = isLastPage
                orderPage.items = parseOrderList(root.optJSONArray(Strings.decode("")))
                orderPage
            } else null
        } else null

    /**
     * Works like parseGoodsList: null gives an empty list, and entries that are not objects are
     * skipped.
     */
    fun parseOrderList(array: JSONArray?): List<VipOrder> {
        if (array == null) return emptyList()
        val list = mutableListOf<VipOrder>()
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            list.add(parseOrder(item))
        }
        return list
    }

    /**
     * Returns null without sending any request when no user is logged in. Otherwise the token is
     * appended to the URL rather than put in the body, and only the app id and time are signed.
     */
    fun checkRightAndInterests(): SessionToken? {
        if (!SessionManager.INSTANCE.isLoggedIn()) {
            if (StringCrypt.isInitialized()) {
                Log.e(
                    Strings.decode(""),
                    Strings.decode("")
                )
            }
            return null
        }
        val appId = PasteManager.getAppId()
        val currentTime = System.currentTimeMillis()
        val token = SessionManager.INSTANCE.getToken().orEmpty()
        if (StringCrypt.isInitialized()) {
            Log.d(
                Strings.decode(""),
                Strings.decode("")
            )
        }
        val param = mapOf(
            Strings.decode("") to appId,
            Strings.decode("") to currentTime.toString()
        )
        val sign = signParams(param.toSortedMap())
        return SignedApiClient.request(
            getServerUrl() + Strings.decode("") + token,
            { json ->
                json.put(Strings.decode(""), currentTime)
                json.put(Strings.decode(""), sign)
                json.put(Strings.decode(""), appId)
                json.put(Strings.decode(""), getEquityName())
            },
            { root -> parseRightInfo(root) }
        )
    }

    /**
     * Requests a refund for an order. The token appears in the URL and in the signed map, together
     * with time and app id. Order ids, contact details, reason and suggestion are sent in the body
     * but not signed.
     */
    fun refundOrder(
        order: VipOrder,
        userName: String,
        phone: String,
        appName: String,
        refundReason: Int,
        suggest: String,
    ): UserAccount? {
        val timestamp = System.currentTimeMillis()
        val appId = PasteManager.getAppId()
        val token = SessionManager.INSTANCE.getToken().orEmpty()
        val param = mapOf(
            Strings.decode("") to timestamp.toString(),
            Strings.decode("") to appId,
            Strings.decode("") to token
        )
        val sign = signParams(param.toSortedMap())
        return SignedApiClient.request(
            getServerUrl() + Strings.decode("") + token,
            { json ->
                json.put(Strings.decode(""), timestamp)
                json.put(Strings.decode(""), sign)
                json.put(Strings.decode(""), appId)
                json.put(Strings.decode(""), order.channelId)
                json.put(Strings.decode(""), order.orderId)
                json.put(Strings.decode(""), userName)
                json.put(Strings.decode(""), phone)
                json.put(Strings.decode(""), appName)
                json.put(Strings.decode(""), refundReason)
                json.put(Strings.decode(""), 6)
                json.put(Strings.decode(""), suggest)
            },
            { root -> parseUserAccount(root) })
    }

    /**
     * Copies status, success, timestamp and sign from the reply, with opt defaults of empty
     * string, false and 0. This method does not check the signature.
     */
    private fun parseUserAccount(root: Any?): UserAccount? =
        if (root is JSONObject) {
            UserAccount(
                status = root.optString(Strings.decode("")),
                success = root.optBoolean(Strings.decode("")),
                timestamp = root.optLong(Strings.decode("")),
                sign = root.optString(Strings.decode(""))
            )
        } else null

    /**
     * Verifies timestamp, level and expiry against the sign; a missing level or expiry reads as 0.
     * Only on success does it update SettingsHolder's expiry and then its level before returning
     * the token, so a failed check leaves stored settings unchanged.
     */
    private fun parseRightInfo(root: Any?): SessionToken? {
        return if (root is JSONObject) {
            val timestamp = root.optLong(Strings.decode(""))
            val sign = root.optString(Strings.decode(""))
            val level = root.optInt(Strings.decode(""))
            val vipExpired = root.optLong(Strings.decode(""))
            // For example, timestamp 5, level 2 and expiry 9 become the strings "5", "2" and "9",
            // sorted by key, before verification.
            val signContent = mapOf(
                Strings.decode("") to timestamp.toString(),
                Strings.decode("") to level.toString(),
                Strings.decode("") to vipExpired.toString()
            ).toSortedMap()
            val publicKey = PayKeys.instance.publicKey
            if (StringUtils.verifySign(signContent, publicKey, sign)) {
                SettingsHolder.instance.update(vipExpired)
                SettingsHolder.instance.setVipLevel(level)
                SessionToken(
                    level = level,
                    vipExpired = vipExpired
                )
            } else {
                null
            }
        } else null
    }

    /**
     * Builds one goods item. Missing numeric fields default to 0, missing strings to empty,
     * missing flag or image arrays to empty lists, and a missing extra object to null.
     */
    fun parseGoods(json: JSONObject): VipGoods {
        return VipGoods(
            equityId = json.optString(Strings.decode("")),
            goodsId = json.optString(Strings.decode("")),
            goodsName = json.optString(Strings.decode("")),
            price = json.optString(Strings.decode("")),
            oriPrice = json.optString(Strings.decode("")),
            disPrice = json.optString(Strings.decode("")),
            days = json.optInt(Strings.decode("")),
            isTrial = json.optInt(Strings.decode("")),
            flags = parseStringList(
                json.optJSONArray(Strings.decode(""))
            ),
            images = parseStringList(
                json.optJSONArray(Strings.decode("")),
            ),
            extra = parseGoodsExtra(
                json.optJSONObject(Strings.decode(""))
            ),
            unitSuffix = json.optString(Strings.decode("")),
            everyPrice = json.optString(Strings.decode("")),
            tag = json.optString(Strings.decode(""))
        )
    }

    /**
     * Null input gives null. isHidden and payMode use explicit fallbacks when their keys are
     * absent; the other fields fall back to empty strings.
     */
    fun parseGoodsExtra(json: JSONObject?): GoodsExtra? {
        json ?: return null
        return GoodsExtra(
            position = json.optString(Strings.decode("")),
            tag = json.optString(Strings.decode("")),
            bottom = json.optString(Strings.decode("")),
            unitPrice = json.optString(Strings.decode("")),
            newUnitPrice = json.optString(Strings.decode("")),
            underLine = json.optString(Strings.decode("")),
            leftPrice = json.optString(Strings.decode("")),
            rightPrice = json.optString(Strings.decode("")),
            unitSuffix = json.optString(Strings.decode("")),
            isHidden = json.optString(
                Strings.decode(""),
                Strings.decode("")
            ),
            payMode = json.optString(
                Strings.decode(""),
                Strings.decode("")
            ),
            bindGoodsId = json.optString(Strings.decode("")),
            everyPrice = json.optString(Strings.decode("")),
            oriPriceDesc = json.optString(Strings.decode("")),
            minorTitle = json.optString(Strings.decode(""))
        )
    }

    /**
     * Never returns null: a null array gives an empty list, and each index is read as a string.
     */
    fun parseStringList(array: JSONArray?): List<String> {
        val list = mutableListOf<String>()
        if (array != null) {
            for (i in 0 until array.length()) {
                val item = array.optString(i)
                if (item != null) {
                    list.add(item)
                }
            }
        }
        return list
    }

    /**
     * Times are read as longs and the status as an int, each 0 when absent.
     */
    fun parseOrder(json: JSONObject): VipOrder {
        return VipOrder(
            userId = json.optString(Strings.decode("")),
            orderId = json.optString(Strings.decode("")),
            orderStatus = json.optInt(Strings.decode("")),
            payTime = json.optLong(Strings.decode("")),
            startTime = json.optLong(Strings.decode("")),
            endTime = json.optLong(Strings.decode("")),
            goodsName = json.optString(Strings.decode("")),
            channelId = json.optString(Strings.decode("")),
            price = json.optString(Strings.decode("")),
        )
    }
}
