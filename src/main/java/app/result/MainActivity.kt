/*
 * Hosts a tab bar and a fragment switcher that share the home container, routes intent extras to a
 * tab, and shows a floating view once the first layout pass has run. `onCreate` must call
 * `initTabs` before `handleIntent`, because tab routing uses the switcher that `initTabs` assigns.
 * Local broadcasts either record an activity time or, once the elapsed time reaches the
 * remote-config timeout, schedule a main-thread message. That message sets `pendingFlag` and
 * throttles the activity stack. The receiver and any pending messages are released in `onDestroy`.
 */
package app.result

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.feature.bridge.EventTracker
import app.activity.stack.ActivityStack
import app.boot.RemoteConfig
import app.feature.core.home.GeekMode
import app.feature.core.home.ColorIds
import app.feature.core.home.DrawableIds
import app.feature.core.home.LayoutIds
import app.feature.core.home.StyleIds
import app.feature.core.home.ViewIds
import app.util.ToastResUtils
import app.feature.core.ui.base.BaseActivity
import app.ui.tabs.FragmentPageSwitcher
import app.autostart.util.Strings
import app.floating.widget.assist.helper.FloatingHelper
import com.petterp.floatingx.assist.FxGravity
import kotlin.LazyThreadSafetyMode
import app.bridge.BridgeFacade

/**
 * Main activity hosting the tab pages and the floating view.
 */
class MainActivity : BaseActivity(), TabBarView.OnTabSelectedListener {

    /**
     * Intent extra keys read by handleIntent.
     */
    companion object {
        @JvmField
        val EXTRA_TAB = Strings.decode("")
        @JvmField
        val EXTRA_SUB_TAB = Strings.decode("")
        @JvmField
        val EXTRA_PAGE = Strings.decode("")
    }

    /**
     * Assigned in initTabs; any openTab call before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navigator: FragmentPageSwitcher

    /**
     * Nullable because the lookup can fail; every use is a safe call, so a missing tab bar skips
     * those steps.
     */
    private var tabBar: TabBarView? = null

    /**
     * Floating view, created on first access.
     */
    val floatingView by lazy(LazyThreadSafetyMode.NONE) {
        val builder = FloatingHelper.Builder()
        // Starting x is the screen width minus 200 pixels; for example, a 1080-pixel-wide screen
        // gives 880f.
        val x = resources.displayMetrics.widthPixels - 200f
        builder.setGravity(FxGravity.RIGHT_OR_BOTTOM)
        builder.setMargins(0f, 300f, 0f, 0f)
        builder.setEdgeAdsorption(true)
        builder.setX(x)
        builder.setLayout(LayoutIds.floatingLayout)
        builder.setOnClickListener(listener = FloatingClickListener(this))
        builder.build().toControl(this)
    }

    /**
     * Set to true only by the 0x10003 message in uiHandler.
     */
    var pendingFlag = false

    /**
     * Stays 0 until the first action's broadcast arrives, so before that the elapsed-time check
     * sees nearly the whole epoch time and passes for any ordinary timeout.
     */
    private var lastActiveTime = 0L

    // View lookup cache for this screen.
    private val viewCache = mutableMapOf<Int, View>()

    fun findViewCached(viewId: Int): View? {
        // The non-local return skips caching when the lookup fails, so a missing id is looked up
        // again next time; found views stay cached for the life of the activity.
        return viewCache.getOrPut(viewId) { findViewById(viewId) ?: return null }
    }

    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Only the three actions added in registerRefreshReceiver arrive here; a null intent
            // matches no branch.
            when (intent?.action) {
                Strings.decode("") -> {
                    lastActiveTime = System.currentTimeMillis()
                    // Cancels every pending message, including a scheduled 0x10003, so recent
                    // activity stops a queued timeout.
                    uiHandler.removeCallbacksAndMessages(null)
                }
                Strings.decode("") -> {
                    // Clearing first leaves at most one 0x10003 queued. For example, with a 5000
                    // ms timeout, 3000 ms since activity schedules nothing, while 6000 ms
                    // schedules the message 100 ms out.
                    uiHandler.removeCallbacksAndMessages(null)

                    // Timeout from RemoteConfig
                    val timeout = RemoteConfig.instance.readTimeout
                    if (System.currentTimeMillis() - lastActiveTime >= timeout) {
                        uiHandler.sendEmptyMessageDelayed(0x10003, 100)
                    }
                }
                Strings.decode("") -> {
                    val stack = ActivityStack.holder.get()
                    if (stack.getTopActivity() is MainActivity) {
                    }
                }
            }
        }
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread.
     */
    private val uiHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0x10003 -> {
                    pendingFlag = true

                    val stack = ActivityStack.holder.get()
                    stack.setThrottled(true)
                    // Passing 0 for both animations turns off the transition animation.
                    overridePendingTransition(0, 0)
                }
            }
        }
    }

    // ==================== Lifecycle ====================

    override fun onBackPressed() {
        // super is not called, so default back handling does not run here; showing the toast is
        // handed to the stack's throttle with 3000 ms.
        val stack = ActivityStack.holder.get()
        stack.throttle(3000L) {
            ToastResUtils.showToastRes(
                this,
                StyleIds.exitTip,
                0
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMain)

        // Must precede handleIntent, since openTab uses the navigator assigned inside initTabs.
        initTabs()
        handleIntent(intent)

        GeekMode.setGeekEnabled(false)

        registerRefreshReceiver()

        // Show float after first layout pass
        (findViewCached(ViewIds.homeContainer) as FrameLayout).post {
            showFloatingWindow()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; clearing the handler keeps a delayed message
        // from firing after destroy.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver)
        uiHandler.removeCallbacksAndMessages(null)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent)
        handleIntent(getIntent())
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Overwrite this saved entry with null
        outState.putParcelable(Strings.decode(""), null)
    }

    override fun onStart() {
        super.onStart()

        // These three run in this order on every start.
        BridgeFacade.runSync()
        BridgeFacade.runInit()
        BridgeFacade.runDefault()
    }

    // ==================== TabBarView.OnTabSelectedListener ====================

    override fun onTabSelected(position: Int) {
        navigator.onTabSelected(position)
    }

    // ==================== Tab Routing ====================

    fun openTab(tab: Int, subTab: Int = -1, page: Int = 16) {
        val targetIndex: Int
        // Tabs 0 to 3 map to the same index; any other value gives -1, which leaves only the first
        // tab selected.
        when (tab) {
            0 -> {
                targetIndex = 0
                EventTracker.logEvent(Strings.decode(""))
            }
            1 -> {
                targetIndex = 1
                EventTracker.logEvent(Strings.decode(""))
            }
            2 -> {
                targetIndex = 2
            }
            3 -> {
                targetIndex = 3
                EventTracker.logEvent(Strings.decode(""))
            }
            else -> targetIndex = -1
        }

        // Select the first page before switching
        navigator.onTabSelected(0)
        tabBar?.setCurrentItem(0)

        // For example, tab 2 resets to 0 and then switches to 2, while tab 0 or an unknown tab
        // stays on 0. If tabBar is null, currentItem is null and never equals the target, so the
        // navigator still switches.
        if (targetIndex != -1 && tabBar?.currentItem != targetIndex) {
            navigator.onTabSelected(targetIndex)
            tabBar?.setCurrentItem(targetIndex)
        }
    }

    fun handleIntent(intent: Intent) {
        // A missing bundle or key falls back to -1, so the activity opens on the first tab.
        val tab = intent.extras?.getInt(EXTRA_TAB, -1) ?: -1
        val subTab = intent.extras?.getInt(EXTRA_SUB_TAB, -1) ?: -1
        val page = intent.extras?.getInt(EXTRA_PAGE, 16) ?: 16
        openTab(tab, subTab, page)
    }

    // ==================== Init ====================

    fun initTabs() {
        tabBar = findViewById(ViewIds.tabBar)
        // Only three items are added, while openTab accepts index 3 and the factory handles any
        // position.
        tabBar?.setItems(
            arrayOf(
                TabBarView.TabItem(
                    DrawableIds.homeTabIcon,
                    DrawableIds.homeTabIconSelected,
                    ColorIds.tabNormal,
                    ColorIds.tabSelected,
                    StyleIds.tabHome
                ),
                TabBarView.TabItem(
                    DrawableIds.galleryTabIcon,
                    DrawableIds.galleryTabIconSelected,
                    ColorIds.tabNormal,
                    ColorIds.tabSelected,
                    StyleIds.tabGallery
                ),
                TabBarView.TabItem(
                    DrawableIds.mineTabIcon,
                    DrawableIds.mineTabIconSelected,
                    ColorIds.tabNormal,
                    ColorIds.tabSelected,
                    StyleIds.tabMine
                )
            )
        )

        // Pages are placed in the home container, the same view the floating view waits on.
        navigator = FragmentPageSwitcher(
            this,
            ViewIds.homeContainer,
            4
        )
        navigator.setFragmentFactory(TabFragmentFactory)

        tabBar?.setSelectedTabListener(this)
        tabBar?.setCurrentItem(0)
        openTab(0)
    }

    fun showFloatingWindow() {
        // The first call builds the floating view through the lazy initializer.
        floatingView.show()
    }

    // ==================== BroadcastReceiver ====================

    fun registerRefreshReceiver() {
        // These actions must match the branches in refreshReceiver.onReceive.
        LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, IntentFilter().apply {
            addAction(Strings.decode(""))
            addAction(Strings.decode(""))
            addAction(Strings.decode(""))
        })
    }
}
