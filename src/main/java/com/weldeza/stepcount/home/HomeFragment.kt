/*
 * Inflates the home layout, logs a view event when the view is created, and wires the tool icons
 * and two grids of result types to click handlers. Tool clicks log an analytics event and, for
 * three of the four tools, go through requestPermissions before ToolsBoxManage opens the tool.
 * Grid clicks log the chosen page, start CameraActivity with a config built from the item's
 * ResultType, and write preference values. Count-grid clicks first pass through openResultPage,
 * which runs the launch only for a logged-in user. When data loads for a logged-out user,
 * showWelfareDialog asks UserModule to check welfare and hands it two ad callbacks.
 */
package com.weldeza.stepcount.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.weldeza.bridge.home.ResultType
import com.weldeza.bridge.paster.PasteManager
import analytics.events.EventBundles
import app.bridge.api.base.AdController
import core.lib.api.ad.AdUnit
import app.bridge.api.image.ResultConfigProvider
import app.bridge.api.image.ResultLaunchInfo
import app.bridge.api.image.ResultTextUtil
import app.bridge.api.registry.ServiceManager
import app.bridge.api.user.UserModule
import app.feature.core.home.CameraPageHolder
import com.hxandroid.scanaccts.R
import ui.dialog2.Prefs
import app.ui.base.LazyLoadFragment
import app.autostart.util.Strings
import app.permission.request.PermissionRequest
import org.brilaria.template.tools.ToolsBoxManage
import app.result.CameraActivity
import app.result.GridMenuView

/**
 * 首页 Fragment
 */
class HomeFragment : LazyLoadFragment(){

    /**
     * These helpers hold no fragment state; handlers that request permissions take the fragment as
     * a parameter, and view.context supplies the Context for launching.
     */
    companion object {
        /**
         * Only allGranted decides: action runs when it is true, and nothing happens otherwise.
         */
        @JvmStatic
        fun onListRefreshed(action: () -> Unit, list: List<*>?, allGranted: Boolean) { if (allGranted) action() }

        // 点击事件处理
        private fun onSpiritClick(view: View) {
            val tag = Strings.decode("")
            val eventId = Strings.decode("")
            EventBundles.logDetailedEvent(tag, null, null, null, eventId, null, null, null, null, null, null, null, 0, null)
            // The spirit tool opens straight away, with no permission request, unlike the other
            // three tools.
            ToolsBoxManage.goSpiritActivity(view.context)
        }

        private fun onProtractorClick(fragment: HomeFragment, view: View) {
            val tag = Strings.decode("")
            val eventId = Strings.decode("")
            EventBundles.logDetailedEvent(tag, null, null, null, eventId, null, null, null, null, null, null, null, 0, null)
            // The activity starts only from the grant callback, so a denied request leaves the
            // user on the home page.
            fragment.requestPermissions(arrayOf(Strings.decode(""))) {
                // 回调中启动 Activity
                ToolsBoxManage.goProtractorActivity(view.context)
            }
        }

        private fun onDecibelClick(fragment: HomeFragment, view: View) {
            val tag = Strings.decode("")
            val eventId = Strings.decode("")
            EventBundles.logDetailedEvent(tag, null, null, null, eventId, null, null, null, null, null, null, null, 0, null)
            // All four permissions go out as one group, and the callback runs only when the
            // listener reports the whole group as granted.
            fragment.requestPermissions(
                arrayOf(
                    Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode("")
                )
            ) {
                ToolsBoxManage.goDecibelActivity(view.context)
            }
        }

        private fun onGuaHuaClick(fragment: HomeFragment, view: View) {
            val tag = Strings.decode("")
            val eventId = Strings.decode("")
            EventBundles.logDetailedEvent(tag, null, null, null, eventId, null, null, null, null, null, null, null, 0, null)
            fragment.requestPermissions(arrayOf(Strings.decode(""))) {
                ToolsBoxManage.goGuaHuaActivity(view.context)
            }
        }

        private fun onCommonScanClick(view: View) {
            // Common scan skips both the login check and the analytics event, and launches
            // directly with the TYPE_COMMON config.
            CameraActivity.launcher.start(view.context, ResultConfigProvider.createConfig(ResultType.TYPE_COMMON), Strings.decode(""))
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun loadData() {
        super.loadData()
        // super.loadData runs first, and the welfare flow then starts only for users who are not
        // logged in.
        if (!ServiceManager.getService(UserModule::class.java).isLoggedIn) {
            showWelfareDialog()
        }
    }

    fun showWelfareDialog() {
        // When PasteManager.isShowAd is false, this returns before anything runs, including the ad
        // close and CameraPageHolder.reset.
        if (!PasteManager.isShowAd) {
            return
        }
        // context is null once the fragment is detached, and then the whole block is skipped.
        context?.let {
            // Any current ad is closed before the welfare check starts.
            ServiceManager.getService(AdController::class.java).close()
            // checkWelfare chooses which lambda runs: the first loads a splash ad and the second
            // shows an ad, each against the fragment's activity.
            ServiceManager.getService(UserModule::class.java).checkWelfare(it,
                {
                    ServiceManager.getService(AdController::class.java).loadSplash(activity, object : AdUnit() {
                        override fun pause() {
                            super.pause()
                        }
                    })
                },{
                    ServiceManager.getService(AdController::class.java).showAd(activity, object : AdUnit() {
                        override fun pause() {
                            super.pause()
                        }
                    })
                }
            )
            // This runs right after checkWelfare returns, not inside either callback, so it
            // happens whatever the welfare outcome.
            CameraPageHolder.reset()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val eventId = Strings.decode("")
        // The event is logged each time a view is created, including a recreation of the view
        // after returning from the back stack.
        EventBundles.logEvent(eventId)
        // setupViews relies on requireView, which is available here because onCreateView has
        // already returned the view.
        setupViews()
    }

    // 已登录时执行回调，否则启动 UserModule 提供的页面并传入类型
    fun openResultPage(type: ResultType, callback: (() -> Unit)?) {
        val isLogin = ServiceManager.getService(UserModule::class.java).isLoggedIn
        val bindClass = ServiceManager.getService(UserModule::class.java).bindClass
        // A logged-in user gets the callback immediately, on the same call.
        if (isLogin) {
            callback?.invoke()
        } else {
            // The ResultType is passed as an extra to the bind activity, but the callback is not
            // kept, so after logging in the user has to tap the item again.
            val intent = Intent(context, bindClass)
            intent.putExtra(Strings.decode(""), type)
            context?.startActivity(intent)
        }
    }

    fun requestPermissions(perms: Array<String>, callback: () -> Unit) {
        val request = PermissionRequest.from(this)
        // The given permissions are sent as a single group, so grant is judged for the group as a
        // whole.
        request.requestGroups(arrayOf(perms))
        // 权限全部授予后才执行回调
        request.setListener { _, granted ->
            if (granted) {
                // On denial the listener does nothing, so the caller gets no signal.
                callback.invoke()
            }
        }
    }

    fun setupViews() {
        val rootView = requireView()
        // Each lookup is nullable and uses ?., so a view missing from the layout simply gets no
        // listener instead of throwing.
        rootView.findViewById<ImageView?>(R.id.iv_spirit)?.setOnClickListener { onSpiritClick(it) }
        rootView.findViewById<ImageView?>(R.id.iv_protractor)?.setOnClickListener { onProtractorClick(this, it) }
        rootView.findViewById<ImageView?>(R.id.iv_decibel)?.setOnClickListener { onDecibelClick(this, it) }
        rootView.findViewById<ImageView?>(R.id.iv_gua_hua)?.setOnClickListener { onGuaHuaClick(this, it) }
        rootView.findViewById<ImageView?>(R.id.iv_common_scan)?.setOnClickListener { onCommonScanClick(it) }

        // Each count entry pairs a config for its ResultType with the icon shown in the grid.
        val countItems = arrayListOf(
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_GANGGUAN),
                R.drawable.ic_gangguan
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYEP_FANGMU),
                R.drawable.ic_fangmu
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYEP_YUANMU),
                R.drawable.ic_yuanmu
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYEP_YAOWAN_KELI),
                R.drawable.ic_yaowan_keli
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYEP_GANGJIN),
                R.drawable.ic_gangjin
            )

        )
        rootView.findViewById<GridMenuView?>(R.id.grid_count)?.setNewDataList(countItems)
        // The listener receives the tapped ResultLaunchInfo, and its resultPage.type drives both
        // the login check and the camera config.
        rootView.findViewById<GridMenuView?>(R.id.grid_count)?.setOnItemClickListener { config ->
            openResultPage(config.resultPage.type) {
                // This guard returns when the fragment is detached or its activity is finishing,
                // so the requireActivity and requireContext calls below do not throw.
                val act = activity ?: return@openResultPage
                if (act.isDestroyed || act.isFinishing) return@openResultPage

                val tag = Strings.decode("")
                val pageId = ResultTextUtil.getPageText(config.resultPage)
                EventBundles.logDetailedEvent(tag, null, null, null, pageId, null, null, null, null, null, null, null, 0, null)
                CameraActivity.launcher.start(
                    requireActivity(),
                    ResultConfigProvider.createConfig(config.resultPage.type),
                    Strings.decode("")
                )

                // The launched page's text is stored only after the camera has been started, and
                // only on the logged-in path.
                val key = Strings.decode("")
                val value = ResultTextUtil.getPageText(config.resultPage)
                Prefs.put(requireContext(), key, value)
            }

            // This sits outside the callback, so this preference is written on every count-grid
            // click, even when the user is sent to the bind page.
            val key = Strings.decode("")
            val value = Strings.decode("")
            Prefs.put(requireContext(), key, value)
        }


        // The recognition entries are built the same way, but their clicks skip the login check in
        // openResultPage.
        val recognizeItems = arrayListOf(
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_MULTIPLE_BODY),
                R.drawable.ic_multiple_body
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_VEGETABLES),
                R.drawable.ic_vegetables
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_ANIMAL),
                R.drawable.ic_animal
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_RED_WINE),
                R.drawable.ic_red_wine
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_CAR),
                R.drawable.ic_car
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_QR_CODE),
                R.drawable.ic_qr_code
            ),
            ResultLaunchInfo(
                ResultConfigProvider.createConfig(ResultType.TYPE_LOGO),
                R.drawable.ic_logo
            ),

        )
        rootView.findViewById<GridMenuView?>(R.id.grid_recognize)?.setNewDataList(recognizeItems)
        rootView.findViewById<GridMenuView?>(R.id.grid_recognize)
            ?.setOnItemClickListener { itemBean ->
                if (activity != null){
                    // This is the same detached-or-finishing guard as in the count grid, which
                    // keeps the require* calls below from throwing.
                    val act = activity ?: return@setOnItemClickListener
                    if (act.isDestroyed || act.isFinishing) return@setOnItemClickListener
                    val tag = Strings.decode("")
                    val pageId = ResultTextUtil.getPageText(itemBean.resultPage)
                    EventBundles.logDetailedEvent(tag, null, null, null, pageId, null, null, null, null, null, null, null, 0, null)
                    CameraActivity.launcher.start(
                        requireActivity(),
                        ResultConfigProvider.createConfig(itemBean.resultPage.type),
                        Strings.decode("")
                    )
                    // As in the count grid, the page text of the tapped item is stored under a
                    // fixed key.
                    Prefs.put(
                        requireContext(),
                        Strings.decode(""),
                        ResultTextUtil.getPageText(itemBean.resultPage)
                    )
                    Prefs.put(requireContext(), Strings.decode(""), Strings.decode(""))
                    // The item's page text picks which key/value pair is written, so at most one
                    // of these two writes happens per click.
                    if (ResultTextUtil.getPageText(itemBean.resultPage) == Strings.decode("")){
                        Prefs.put(requireContext(), Strings.decode(""), Strings.decode(""))
                    }  else{
                        Prefs.put(requireContext(), Strings.decode(""), Strings.decode(""))
                    }
                }
            }
    }

}
