/*
 * Hosts a web page for VIP orders in a WebView and connects it to native code through a JSBuilder
 * bridge. onCreate inflates the layout, init creates the bridge and the WebView and Chrome clients
 * that show or hide the loading view and track error flags, and loadPage then wires the bridge,
 * loads the page, sends device info and starts observing the view model. The page sends custom
 * actions (refresh, refund, back, copy, next page) that the listener dispatches. Native code
 * pushes order lists, device info and refund status back to the page with callJsCustomAction. init
 * must run before loadPage, because jsBuilder stays null until init sets it, and every call made
 * through it with ?. would then do nothing.
 */
package app.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity

import com.chaos.engine.js.builder.JSBuilder
import com.chaos.library.PluginResult
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import com.google.gson.Gson
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.vip.IapH5ViewModel

import java.net.URL

import org.alex.alexplugin.AlexChaosPlugin
import org.json.JSONObject

import app.ui.common.ViewIds
import app.ui.common.LayoutResIds
import app.user.vip.VipSync
import core.main.shared.res.vip.VipWebSettings
import app.autostart.util.Strings
import app.util.ToastUtils
import sdk.env.core.AppContextHolder

class IapH5Activity : AppCompatActivity() {

    /**
     * Maps a view id to its View and is filled lazily by findViewCached; an id that resolves to
     * null is not stored, so it is looked up again on the next call.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        Strings.decode("")
    }

    /**
     * The page address loaded by loadPage, also used as the fallback value for lastUrl.
     */
    private var url = Strings.decode("")
    
    private var jsBuilder: JSBuilder? = null
    
    /**
     * Created lazily on first access and scoped to this activity, so it survives configuration
     * changes.
     */
    private val viewModel: IapH5ViewModel by viewModels()
    
    // 本地存储的订单列表，用于退款功能
    private var vipOrders: MutableList<VipOrder>? = null
    
    // H5通信动作标识
    private val vipListAction = Strings.decode("")
    /**
     * Each action name is compared by equality in the bridge listener (refresh, order detail,
     * back, copy, increment) or used as the outgoing action name (vip list, device info, status).
     */
    private val deviceInfoAction = Strings.decode("")
    private val statusAction = Strings.decode("")
    private val refreshAction = Strings.decode("")
    private val orderDetailAction = Strings.decode("")
    private val backAction = Strings.decode("")
    private val copyAction = Strings.decode("")
    private val incrementAction = Strings.decode("")
    /**
     * Written by shouldOverrideUrlLoading, with url used when the callback gets null.
     */
    private var lastUrl: String? = null
    /**
     * The page-state fields below are set only by the clients built in init.
     */
    private var pageStartTime: Long = 0
    private var isLoading = false
    private var hasError = false

    private fun init() {

        ShadowHandlerThread(Strings.decode(""), Strings.decode("")).apply {
            ShadowThread.setThreadName(this, Strings.decode(""))
            start()
        }
        
        Gson()
        
        jsBuilder = JSBuilder()
        // 设置 WebViewClient
        val webViewClient = object : WebViewClient() {
            // Returns the base result, so the WebView handles every navigation itself; the
            // override only records the address.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // 记录最后一个访问的 URL
                lastUrl = url ?: this@IapH5Activity.url
                return super.shouldOverrideUrlLoading(view, url)
            }
            
            override fun onPageStarted(view: WebView?, url: String?, favicon: android.graphics.Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isLoading = true
                // Clearing the flag at each page start keeps an error from the previous page from
                // carrying over.
                hasError = false
                pageStartTime = System.currentTimeMillis()
                (findViewCached(ViewIds.view_loading) as RelativeLayout).visibility = View.VISIBLE
            }
            
            // Both this callback and onProgressChanged hide the loading view; whichever comes
            // first wins, and setting GONE a second time changes nothing.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 页面加载完成，隐藏加载中View
                (findViewCached(ViewIds.view_loading) as RelativeLayout).visibility = View.GONE
            }
            
            override fun onReceivedError(
                view: WebView?,
                request: android.webkit.WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // hasError is set by any of the three error callbacks and cleared only in
                // onPageStarted.
                hasError = true
            }
            
            override fun onReceivedHttpError(
                view: WebView?,
                request: android.webkit.WebResourceRequest?,
                errorResponse: android.webkit.WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                hasError = true
            }
            
            override fun onReceivedSslError(
                view: WebView?,
                handler: android.webkit.SslErrorHandler?,
                error: android.net.http.SslError?
            ) {
                // The base implementation cancels the request, so the page does not load past an
                // SSL error.
                super.onReceivedSslError(view, handler, error)
                hasError = true
            }
        }
        
        // 设置 WebChromeClient
        val webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // isLoading makes only the first report of 100 after a page start hide the view;
                // later reports are ignored until the next onPageStarted.
                if (newProgress >= 100 && isLoading) {
                    isLoading = false
                    (findViewCached(ViewIds.view_loading) as RelativeLayout).visibility = View.GONE
                }
            }
        }
        
        // 设置状态监视器
        jsBuilder?.setWebViewClient(webViewClient)
        // The clients are handed to the bridge here and attached when setupJsBuilder builds it.
        jsBuilder?.setWebViewChrome(webChromeClient)
    }

    /**
     * With no history left, the activity closes only when the current URL path is in exitPaths;
     * any other path, or an exception while parsing the URL, leaves it open.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            try {
                val url = webView.url
                val path = URL(url).path
                val exitPaths = arrayOf(Strings.decode(""))
                if (exitPaths.contains(path)) {
                    super.onBackPressed()
                }
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Each access goes through the cache; the cast throws if the layout has no view with this id.
     */
    private val webView : WebView
        get() = findViewCached(ViewIds.webView) as WebView

    // 缓存findViewById结果
    fun findViewCached(id: Int): View? {
        // Must be called after setContentView, or findViewById returns null and nothing is cached.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * setContentView must come first, because the clients and loadPage look views up by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutResIds.activity_iap_h5)
        init()
        loadPage()
    }
    private fun setupJsBuilder() {
        jsBuilder?.setWebView(webView)
            ?.setActivity(this)
            ?.registerChaosPlugIn(Strings.decode(""), AlexChaosPlugin::class.java)
            ?.addCustomActionListener { action, json, callbackContext ->
                // 处理自定义动作，用于接收H5页面的通信
                when (action) {
                    // Actions with no match fall through; the callback below still receives OK for
                    // every action, handled or not.
                    refreshAction -> {
                        // H5请求刷新
                        runOnUiThread {
                            // 重置页面并刷新数据
                            resetAndRefresh()
                        }
                    }
                    orderDetailAction -> {
                        // H5请求退款
                        runOnUiThread {
                            handleRefundRequest(json)
                        }
                    }
                    backAction -> {
                        runOnUiThread {
                            handleBack()
                        }
                    }
                    // Runs on the bridge's calling thread, not through runOnUiThread, and asks for
                    // the page after the view model's current one, so page 2 becomes 3.
                    incrementAction -> {
                        //加载下一页
                        viewModel.getOrderList(viewModel.page + 1)
                    }
                    copyAction -> {
                        runOnUiThread {
                            handleOnCopy(json)
                        }
                    }
                }
                // 发送回调结果
                callbackContext?.sendPluginResult(PluginResult(PluginResult.Status.OK, Strings.decode("")))
                Strings.decode("")
            }
            ?.buider()
    }

    private fun copyToClipboard(context: Context, code: String) {
        // The cast throws if the service returned for the decoded name is not a ClipboardManager.
        val clipboard = context.getSystemService(Strings.decode("")) as ClipboardManager
        val clip = ClipData.newPlainText(Strings.decode(""), code)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showToast(context, Strings.decode(""))
    }
    
    /**
     * 处理H5请求复制
     */
    private fun handleOnCopy(json: JSONObject) {
        // getJSONObject throws if the nested object is missing, while a missing inner key only
        // yields empty text to copy.
        copyToClipboard(this, json.getJSONObject(Strings.decode("")).optString(Strings.decode("")))
    }
    
    /**
     * 重置页面并刷新数据
     */
    private fun resetAndRefresh() {
        // 重新加载订单列表
        viewModel.getOrderList(1) // 加载第一页
        // 重新发送设备信息
        sendDeviceInfo()
    }

    private fun loadPage() {
        setupJsBuilder()
        VipWebSettings.setUp(webView)
        webView.loadUrl(url)
        // Device info is sent right after loading starts and again on every refresh.
        sendDeviceInfo()
        observeViewModel()
    }
    private fun observeViewModel() {
        viewModel.orders.observe(this) {
            // Null emissions are skipped, so the page never gets an empty update for them.
            updateH5OrderList(it ?: return@observe)
        }

        viewModel.refundResult.observe(this) { result ->
            if (result == true) {
                // Only a true result triggers the VIP sync. The status is sent for every emission,
                // so false and null reach the page as text.
                VipSync.INSTANCE.refresh(true)
            }
            jsBuilder?.callJsCustomAction(
                statusAction,
                JSONObject().put(Strings.decode(""), result.toString())
            ) { }
        }
    }

    /**
     * 发送设备信息到H5页面
     */
    private fun sendDeviceInfo() {
        // 构建设备信息JSON对象
        val deviceInfo = JSONObject().put(Strings.decode(""), AppContextHolder.getDeviceInfo())
        jsBuilder?.callJsCustomAction(deviceInfoAction, deviceInfo) { }
    }
    
    /**
     * 更新H5页面的订单列表
     */
    private fun updateH5OrderList(orders: List<VipOrder>) {
        // 更新本地存储的订单列表
        vipOrders?.let { currentVipOrders ->
            if (currentVipOrders.isEmpty() || viewModel.page == 1) {
                // 如果是第一页或新列表，清空并替换
                vipOrders = orders.toMutableList()
            } else {
                // 如果是后续页，添加到列表末尾
                currentVipOrders.addAll(orders)
            }
        } ?: run {
            // 如果还没有列表，直接创建新列表
            vipOrders = orders.toMutableList()
        }
        // Stored orders are replaced when the list is empty or the view model is on page 1, and
        // appended otherwise. Only the page just received is serialized, so after page 1 with 10
        // orders and page 2 with 5, vipOrders holds 15 but the page gets 5.
        val json = Gson().toJson(orders)
        // 构建订单列表JSON对象
        val orderList = JSONObject().put(Strings.decode(""), json)
        // The Gson output is sent as a string value inside the object, so the page must parse it
        // again.
        jsBuilder?.callJsCustomAction(vipListAction, orderList) { }
    }
    
    /**
     * 处理H5请求退款
     */
    private fun handleRefundRequest(json: JSONObject) {
        // 从JSON中获取订单相关信息
        val data = json.getJSONObject(Strings.decode(""))
        
        // 获取必要的订单信息
        val orderId = data.optString(Strings.decode(""))
        // optString and optInt return defaults for missing keys, so only a missing data object
        // makes this method throw.
        val userName = data.optString(Strings.decode(""))
        val phone = data.optString(Strings.decode(""))
        val refundReason = data.optInt(Strings.decode(""))
        val appName = data.optString(Strings.decode(""))
        val suggest = data.optString(Strings.decode(""))

        
        // 查找对应的订单
        val refundOrder = vipOrders?.firstOrNull { it.orderId == orderId }
        // Only orders already received through updateH5OrderList can be refunded. An unknown id or
        // a null list does nothing, and no status is sent back because status comes only from
        // refundResult.
        refundOrder?.let { order ->
            // 调用ViewModel处理退款请求
            viewModel.refundOrder(order, userName, phone, appName, refundReason, suggest)
        }
    }

    /**
     * Unlike onBackPressed, this closes the activity whenever there is no history, whatever the
     * current path.
     */
    private fun handleBack() {
        val currentWebView = findViewCached(ViewIds.webView) as WebView
        if (currentWebView.canGoBack()) {
            currentWebView.goBack()
        } else {
            finish()
        }
    }

}
