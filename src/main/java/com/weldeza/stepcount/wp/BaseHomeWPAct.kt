/*
 * Serves as an abstract home activity. It builds a bottom tab bar and a fragment switcher from a
 * TabConfig, logs a startup event that describes the splash module's state, and switches tabs from
 * the extras of a new intent. initBottomBar runs in onCreate and must do so before anything
 * touches the lateinit bottomBarController. onTabSelected and selectTab keep the switcher and the
 * tab bar on the same index. onStart calls three BridgeFacade steps each time the activity starts,
 * and the back key only shows a throttled toast.
 */
package com.weldeza.stepcount.wp

import android.content.Intent
import android.os.Bundle
import app.boot.RemoteConfig
import app.core.common.settings.PageViewIds
import app.core.common.settings.TabConfig
import app.autostart.settings.PermissionHolder
import app.core.common.settings.PageLayoutIds
import app.autostart.settings.StringRes
import app.autostart.settings.DefaultTabConfig
import app.util.ToastResUtils
import app.core.common.ui.base.BaseCompatActivity
import analytics.events.DensityUtils
import app.ui.tabs.FragmentPageSwitcher
import app.autostart.util.Strings
import app.core.framework.EventTracker
import app.bridge.api.observer.ObservableModule
import app.activity.stack.ActivityStack
import app.bridge.api.registry.ServiceLocator
import app.bridge.BridgeFacade
import app.result.TabBarView

abstract class BaseHomeWPAct : BaseCompatActivity(), TabBarView.OnTabSelectedListener {
    /**
     * This is nullable because findViewById may return null, and every use of it is null-safe.
     */
    private var bottomTabBar: TabBarView? = null
    /**
     * It is assigned in initBottomBar. onTabSelected or selectTab would throw
     * UninitializedPropertyAccessException if they were reached before that.
     */
    private lateinit var bottomBarController: FragmentPageSwitcher
    /**
     * Subclasses may override this to supply tabs. If it is still null when initBottomBar runs, a
     * DefaultTabConfig is created and stored here.
     */
    open var fragmentConfig: TabConfig? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(PageLayoutIds.activityHome)

        initBottomBar()

        PermissionHolder.instance.setEnabled(false)

        // 按各模块状态上报事件
        val eventStatus: String
        val adGroup: String?

        val splashManager = ServiceLocator.instance.getService(ObservableModule::class.java)
        // The status comes from the first check that passes, in order: ready, skipped by remote
        // config, unavailable, then the fallback. So a ready module reports the first status even
        // when splash is skipped.
        eventStatus = Strings.decode(
            if (splashManager.isReady()) {
                ""
            } else if (RemoteConfig.instance.isSplashSkipped()) {
                ""
            } else if (!splashManager.isAvailable()) {
                ""
            } else {
                ""
            }
        )
        // adGroup is null only when the module is neither supported nor in debug. Supported takes
        // precedence over debug.
        adGroup = if (splashManager.isSupported()) {
            Strings.decode("")
        } else if (!splashManager.isDebug()) {
            null
        } else {
            Strings.decode("")
        }
        EventTracker.logEvent(
            eventName = Strings.decode(""),
            status = eventStatus,
            adGroup = adGroup
        )

    }

    override fun onStart() {
        super.onStart()
        // These calls repeat on every onStart, including returns from the background, and not only
        // on the first creation.
        BridgeFacade.runSync()
        BridgeFacade.runInit()
        BridgeFacade.runDefault()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent matters because handleIntentTab reads getIntent(), which
        // would otherwise still return the launch intent.
        this.intent = intent
        // 根据新 Intent 携带的参数切换 Tab
        handleIntentTab(getIntent())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 以空值覆盖该键下保存的状态
        outState.putParcelable(Strings.decode(""), null)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back never finishes the activity here. A 3000 ms
        // window is passed to the throttle that shows the toast.
        ActivityStack.getInstance().throttle(3000L) {
            ToastResUtils.showToastRes(
                this,
                StringRes.exitTip,
                0
            )
        }
    }

    override fun onTabSelected(index: Int) {
        // The switcher changes the fragment first, then the config gets the bar and index. The
        // second step is skipped if the bar or the config is null.
        bottomBarController.onTabSelected(index)
        bottomTabBar?.let { fragmentConfig?.onTabSelected(it, index) }

    }

    private fun selectTab(mode: Int, metric: Int, period: Int) {
        // 仅 0~4 为有效的 Tab 下标
        val targetTab = when (mode) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> -1
        }
        // If the bar is null, null != targetTab is true, so the switcher still changes the
        // fragment.
        if (targetTab != -1 && bottomTabBar?.currentItem != targetTab) {
            bottomBarController.onTabSelected(targetTab)
            bottomTabBar?.setCurrentItem(targetTab)
        }
    }

    private fun handleIntentTab(intent: Intent) {
        val extras = intent.extras

        // Missing extras or keys give a mode of -1, which makes selectTab do nothing. The period
        // defaults to 0x10.
        val mode = extras?.getInt(Strings.decode(""), -1) ?: -1
        val metric = extras?.getInt(Strings.decode(""), -1) ?: -1
        val period = extras?.getInt(Strings.decode(""), 0x10) ?: 0x10
        selectTab(mode, metric, period)

    }

    private fun initBottomBar() {
        // Caching the default keeps later onTabSelected calls on the same config object.
        val config = fragmentConfig ?: DefaultTabConfig().also { fragmentConfig = it }
        bottomBarController = FragmentPageSwitcher(
            this,
            PageViewIds.fragmentContainer,
            config.getTabCount()
        ).apply {
            // The factory is set before the initial onTabSelected(0) call.
            fragmentFactory = { pos -> config.createFragment(pos) }
            onTabSelected(0)
        }

        bottomTabBar = findViewById<TabBarView>(PageViewIds.bottomBar)?.also {
            // Scroll-enabled configs get items with text, and the others get items without text.
            if (config.isScrollEnabled()) it.setItems(config.getTabItems())
            else it.setItemsNoText(config.getTabItems())
            it.setSelectedTabListener(this)
            // The bar starts at index 0 to match the switcher's initial tab.
            it.currentItem = 0
        }

        // 无文字时将底部栏高度设为 64dp
        if (!config.isScrollEnabled()) {
            bottomTabBar?.layoutParams?.let { lp ->
                lp.height = DensityUtils.dpToPx(64)
            }
        }

        // The config is notified last, after the items, the listener and the height are set.
        bottomTabBar?.let { config.onTabBarAttached(it) }

    }

}
