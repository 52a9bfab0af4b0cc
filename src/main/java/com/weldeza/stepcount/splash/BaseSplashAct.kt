/*
 * Runs the app's launch screen: it obtains terms consent once, waits a bounded time for a cloud
 * state to resolve, runs a timed progress bar, and then routes to the next screen. onCreate either
 * shows the consent dialogs or calls processAgreement directly. processAgreement starts
 * waitWPCloud on a coroutine, records the outcome in isAgreed and isLoaded, and calls
 * navigateNext, which starts the progress bar; when it completes, tryFinishSplash starts ad
 * loading and hands isAgreed to a callback or to launchNextScreen. isAgreed chooses the
 * destination, and the shared flags isNavigating, permissionPending, isSplashDone and shouldFinish
 * gate each step. The back key is swallowed for the whole life of the screen.
 */
package com.weldeza.stepcount.splash

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.core.bridge.ScopeProvider
import app.bridge.api.base.AdController
import app.bridge.api.sdk.LaunchModule
import app.core.bridge.logEvent
import app.core.bridge.logTradeAccInnerBundle
import app.core.bridge.logWebLoadResultBundle
import app.bridge.api.observer.ObservableModule
import app.bridge.api.registry.ServiceLocator
import app.bridge.api.registry.ServiceManager
import app.bridge.api.image.ResultNavigator
import app.activity.stack.ActivityStack
import app.core.ui.base.activity.BaseActivity
import app.core.lifecycle.BooleanCallback
import app.base.core.lifecycle.SplashTimeTracker
import app.core.lifecycle.DailyCheck
import app.core.lifecycle.SplashViewIds
import app.core.lifecycle.SplashLayouts
import app.core.lifecycle.SettingsHolder
import app.core.ui.common.consent.ConsentRetryDialog
import app.core.ui.common.consent.ResultObservable
import app.core.dialog.TermsConsentDialog
import app.core.ui.common.store.CloudStateFlag
import app.boot.RemoteConfig
import device.net.netinfo.NetworkUtils
import app.storage2.MmkvStore
import app.autostart.util.Strings
import app.permission.request.Permission
import app.permission.request.PermissionCallback
import app.permission.request.PermissionRequest
import com.weldeza.stepcount.tools.postDelayed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.result.AnimatedProgressBar
import app.result.FadeSplashActivity
import sdk.cloud.state.CloudState
import sdk.env.core.AppContextHolder
import sdk.report.core.session.SessionReporter
import java.util.Locale

/**
 * Subclasses adjust the flow by overriding needsAgreement, shouldSkipAd, onPrepareAd,
 * findCachedView and getCallback.
 */
open class BaseSplashAct : BaseActivity() {

    companion object {
        private val TAG = Strings.decode("")
    }

    /**
     * Set to true on the main thread once processAgreement has an outcome, either after the cloud
     * wait or at once when the module is not visible; navigateNext reads it.
     */
    private var isLoaded = false
    /**
     * Chosen from the activity stack's throttled state, recomputed in onNewIntent, and attached to
     * the first event logged in initViews.
     */
    private var tag = Strings.decode("")
    /**
     * processAgreement replaces the 8000 default with 5000 when needsAgreement is true, and
     * otherwise with the remote connect timeout. The value is both the cloud wait limit and, plus
     * 1000, the progress duration.
     */
    private var splashDelayMillis = 8_000L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFullscreen()

        // Created first so that onStop can report and onDestroy can unregister over the whole
        // screen lifetime.
        durationReporter = SplashTimeTracker(this)
        // The stored flag is read with a default of true and then written false, so only the first
        // launch sees isFirstRun as true.
        isFirstRun = MmkvStore.instance.getBoolean(Strings.decode(""), true)
        if (isFirstRun) {
            MmkvStore.instance.putBoolean(Strings.decode(""), false)
        }
        setContentView(SplashLayouts.activitySplash)
        tag = Strings.decode(if (ActivityStack.holder.getInstance().isThrottled()) "" else "")

        // Must run after setContentView, because initViews looks the views up in the inflated
        // layout.
        initViews()

        // The stored consent flag is set only by the dialogs in showPrivacyDialog. While it is
        // false, the consent dialog comes first and processAgreement waits for the user's answer.
        if (!SettingsHolder.instance.getFlag()) {
            showPrivacyDialog()
        } else {
            processAgreement(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        durationReporter?.unregister()
        // Goes through the view cache, so a container found earlier is emptied without a new
        // lookup.
        findCachedView(SplashViewIds.splashAdContainer)?.let { (it as FrameLayout).removeAllViews() }
        // Clears the throttled state so the next splash launch does not inherit it.
        ActivityStack.holder.getInstance().setThrottled(false)
        ServiceManager.instance.getService(AdController::class.java).pause()
    }

    override fun onBackPressed() {}

    /**
     * Returning true for KEYCODE_BACK in both onKeyDown and onKeyUp consumes the key before the
     * default back handling, which matches the empty onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) return true
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // The intent that reuses this activity may arrive with a different throttled state, so the
        // tag is chosen again with the same rule as onCreate.
        tag = Strings.decode(if (ActivityStack.holder.getInstance().isThrottled()) "" else "")
    }

    override fun onPause() {
        super.onPause()
        // Holds the progress animation while the screen is not in the foreground; onResume
        // restarts it.
        progressBar?.pause()
    }

    override fun onResume() {
        super.onResume()
        progressBar?.resume()
    }

    override fun onStop() {
        super.onStop()
        // The reported values are a stored flag, read with a default of true, and the current
        // throttled state.
        durationReporter?.report(
            MmkvStore.instance.getBoolean(Strings.decode(""), true),
            ActivityStack.holder.getInstance().isThrottled()
        )
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Regaining focus, for example after a dialog closes, reapplies the immersive flags so the
        // system bars stay hidden.
        if (hasFocus) setFullscreen()
    }

    private var skipButton: TextView? = null
    /**
     * Captured when the activity is constructed. launchNextScreen logs elapsed time from here,
     * while shownAtMillis measures from processAgreement.
     */
    private var startTime = System.currentTimeMillis()
    private var progressBar: AnimatedProgressBar? = null

    // Views
    private var splashGroup: Group? = null
    /**
     * Returned by getCallback. When it is non-null, notifyListener passes it the result and skips
     * launchNextScreen.
     */
    private var callback: BooleanCallback? = null

    private var durationReporter: SplashTimeTracker? = null
    private var loadingGroup: Group? = null

    var isFirstRun = false
    private var isPaused = false
    /**
     * Set to true just before processAgreement or a permission callback navigates. The cloud wait
     * and the coroutine call onAgreementResult only once it is true.
     */
    private var shouldFinish = false
    /**
     * Volatile because the coroutine writes it off the main thread while main-thread code reads
     * it. It starts true and decides which screen launchNextScreen opens.
     */
    @Volatile
    private var isAgreed = true
    @Volatile
    private var isTimeoutHandled = false
    /**
     * While true, tryFinishSplash skips startAdLoading but still notifies.
     */
    private var permissionPending = false

    /**
     * While true, tryFinishSplash only stops the bar. It also picks the label logged in
     * launchNextScreen.
     */
    private var isNavigating = false
    @Volatile
    private var isSplashDone = false
    /**
     * Set at the start of processAgreement; every loadTime logged in the cloud wait is measured
     * from it.
     */
    private var shownAtMillis = 0L
    /**
     * Ensures the ad controller calls in startAdLoading happen at most once per activity.
     */
    private var adsStarted = false

    /**
     * When true, the wait limit becomes 5000 ms and waitWPCloud enables its near-timeout check.
     */
    open fun needsAgreement(): Boolean = false

    /**
     * When true, a positive cloud result is turned into isAgreed = false.
     */
    open fun shouldSkipAd(): Boolean = false
    fun onLoadStarted() {}


    private fun onAgreementResult(isShowNotification: Boolean = false) {}
    open fun onPrepareAd() {}

    /**
     * Caches the group, progress and skip views. The skip button's listener goes straight to
     * navigateNext, the same entry point the cloud flow uses.
     */
    private fun initViews() {
        logEvent(Strings.decode(""), tag = tag)

        loadingGroup = findViewById(SplashViewIds.splashLoadingGroup)
        splashGroup = findViewById(SplashViewIds.splashGroup)
        progressBar = findViewById(SplashViewIds.splashProgress)
        skipButton = findViewById(SplashViewIds.splashSkip)
        findViewById<FrameLayout>(SplashViewIds.splashAdContainer)

        skipButton?.setOnClickListener {
            navigateNext()
        }
    }

    /**
     * Maps view ids to views found earlier. A null lookup is not stored, so a later call looks the
     * id up again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    open fun findCachedView(id: Int): View? {
        return viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }
    }

    /**
     * Called from the progress bar's completion lambda. It returns early below 100, and a missing
     * bar counts as 0, so nothing proceeds without a bar. After stopping the bar it starts ads,
     * unless a permission is pending, and then hands off the result.
     */
    fun tryFinishSplash() {
        if ((progressBar?.progress ?: 0) < 100) return
        progressBar?.stop()
        if (!isNavigating) {
            if (!permissionPending) {
                startAdLoading()
            }
            notifyListener()
        }
    }

    // Polls the cloud state every 500 ms until it resolves, the module hides or the time runs out
    suspend fun waitWPCloud(splashTimeoutMs: Long): Boolean = withContext(Dispatchers.Default) {
        // agreed starts true, so the first check always runs when the timeout is positive; a
        // timeout of 0 or less returns true at once. Example with 8000: one check, then checks at
        // 7500, 7000, ..., 500 remaining, which is 16 polls. At 0 the loop breaks and returns the
        // last visibility value.
        var agreed = true
        var remainingTime = splashTimeoutMs
        if (agreed && remainingTime > 0) {
            // Module visibility is the provisional answer and is replaced only if the cached state
            // resolves.
            agreed = ServiceLocator.instance.getService(ObservableModule::class.java).isVisible()

            var state = CloudState.getCachedState()

            // Only 0 and 1 count as resolved, with 1 meaning agreed. Setting CloudStateFlag tells
            // processAgreement not to log the unresolved outcome.
            if (state == 0 || state == 1) {
                agreed = state == 1
                CloudStateFlag.instance.setValue(true)

                val networkStatus = Strings.decode(if (isFirstRun) "" else "")
                val loadTime = System.currentTimeMillis() - shownAtMillis

                logWebLoadResultBundle(Strings.decode(""), phoneModel = state.toString(), stepNum = networkStatus, result = Strings.decode(""), loadTime = loadTime)
            } else {
                delay(500)
                remainingTime -= 500
                while (true) {
                    // Once 5000 ms or less remain and needsAgreement is true, each poll switches
                    // to the main thread. There, if shouldFinish is set, it reports isAgreed while
                    // paused and false otherwise.
                    if (remainingTime <= 5000 && !isTimeoutHandled && needsAgreement()) {
                        withContext(Dispatchers.Main) {
                            if (shouldFinish) {
                                onAgreementResult(if (isPaused) isAgreed else false)
                            }
                        }
                    }

                    // A non-visible module ends the loop with false. Running out of time ends it
                    // with the last visibility value.
                    if (agreed && remainingTime > 0) {
                        agreed = ServiceLocator.instance.getService(ObservableModule::class.java).isVisible()
                        state = CloudState.getCachedState()

                        if (state == 0 || state == 1) {
                            agreed = state == 1
                            CloudStateFlag.instance.setValue(true)

                            val networkStatus = Strings.decode(if (isFirstRun) "" else "")
                            val loadTime = System.currentTimeMillis() - shownAtMillis

                            logWebLoadResultBundle(Strings.decode(""), phoneModel = state.toString(), stepNum = networkStatus, result = Strings.decode(""), loadTime = loadTime)
                            break
                        } else {
                            delay(500)
                            remainingTime -= 500
                        }
                    } else {
                        break
                    }
                }
            }
        }
        return@withContext agreed
    }

    fun processAgreement(isShowNotification: Boolean = false) {
        ResultObservable.instance.notifyObservers(0)

        onPrepareAd()

        // When the module is not visible, the cloud wait is skipped entirely: the flag is stored,
        // the outcome is logged, and isAgreed becomes false at once.
        val agreed = ServiceLocator.instance.getService(ObservableModule::class.java).isVisible()
        shownAtMillis = System.currentTimeMillis()

        // Example: with needsAgreement true, the cloud wait gets 5000 ms and the progress bar 6000
        // ms.
        splashDelayMillis = if (needsAgreement()) {
            5_000
        } else {
            RemoteConfig.instance.getConnectTimeout()
        }

        if (isFirstRun) {
            logEvent(Strings.decode(""), navigateTime = splashDelayMillis)
            logEvent(Strings.decode(""), navigateTime = splashDelayMillis)
        }

        if (agreed) {

            onLoadStarted()

            ScopeProvider.obtain(Strings.decode("")).launch {
                isAgreed = waitWPCloud(splashDelayMillis)

                if (isAgreed && shouldSkipAd()) {
                    isAgreed = false
                }

                val loadTime = System.currentTimeMillis() - shownAtMillis
                // Logs an unresolved result only when waitWPCloud never saw a state of 0 or 1.
                if (CloudStateFlag.instance.getValue() != true) {
                    logWebLoadResultBundle(Strings.decode(""), stepNum = Strings.decode(if (isFirstRun) "" else ""), result = Strings.decode(""), loadTime = loadTime)
                }

                // Called on the coroutine's thread before it switches to the main thread to
                // publish isLoaded and isAgreed.
                ServiceManager.instance.getService(AdController::class.java).hideSplash()

                withContext(Dispatchers.Main) {
                    isLoaded = true
                    if (!isAgreed) {
                        MmkvStore.instance.putBoolean(Strings.decode(""), true)
                        ResultObservable.instance.notifyObservers(1)
                    }

                    // The coroutine may finish after navigation has begun; shouldFinish tells it
                    // whether to report.
                    if (shouldFinish) {
                        onAgreementResult(if (isPaused) isAgreed else false)
                    }
                }
            }
        } else {
            MmkvStore.instance.putBoolean(Strings.decode(""), true)
            logWebLoadResultBundle(Strings.decode(""), tag = Strings.decode(""), result = Strings.decode(""))
            isAgreed = agreed
            isLoaded = true
            ResultObservable.instance.notifyObservers(1)
        }

        // This check does not wait for the coroutine launched above. It reads isAgreed as it
        // stands when processAgreement reaches it.
        if (AppContextHolder.isSplashEnabled() && !isAgreed) {
            requestPermissions()
            return
        }
        shouldFinish = true
        navigateNext()
    }

    fun requestPermissions() {
        // A denial recorded within the past day skips the request and goes straight to
        // finishSplash.
        if (DailyCheck.INSTANCE.deniedWithinDay()) {
            shouldFinish = true
            finishSplash()
            return
        }
        
        val permissionRequest = PermissionRequest.of(this)
        // On API level 28 or lower, for the two manufacturers checked here, one extra named
        // permission is added on top of the storage group.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && (isVendorOne() || isVendorTwo())) {
            permissionRequest.add(Strings.decode(""))
            permissionRequest.addGroups(Permission.Group.STORAGE)
        } else {
            permissionRequest.addGroups(Permission.Group.STORAGE)
        }
        
        // Granting and denying both end in finishSplash, so the flow moves on either way. A denial
        // is recorded first so the daily check skips the next request.
        permissionRequest.callback(object : PermissionCallback {
            override fun onGranted(granted: List<String>, isAll: Boolean) {
                shouldFinish = true
                finishSplash()
            }

            override fun onDenied(denied: List<String>, quick: Boolean) {
                DailyCheck.INSTANCE.markDenied()
                shouldFinish = true
                finishSplash()
            }
        })
    }

    /**
     * Reports the agreement result only after loading has finished, then always starts the
     * progress display.
     */
    fun navigateNext() {

        if (isLoaded) {
            onAgreementResult()
        }

        showProgress()
    }


    /**
     * A non-null callback takes the place of the screen change entirely.
     */
    private fun notifyListener() {
        if (getCallback() != null) {
            getCallback()?.onResult(isAgreed)
        } else {
            launchNextScreen()
        }
    }

    private fun setFullscreen() {
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window?.decorView?.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_IMMERSIVE
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        )
    }

    private fun launchNextScreen() {
        // While throttled, the splash only closes itself and opens no other screen.
        if (ActivityStack.holder.getInstance().isThrottled()) {
            finish()
            return
        }
        if (!isAgreed) {
            val duration = System.currentTimeMillis() - startTime
            logWebLoadResultBundle(Strings.decode(""), phoneModel = Strings.decode(if (isNavigating) "" else ""), result = Strings.decode(""), loadTime = duration)
        }
        val intent = Intent()
        // Agreed goes to the launch module's target. Otherwise the fade splash opens, unless the
        // result navigator is already showing, in which case its default page opens.
        val targetClass = if (isAgreed) {
            ServiceLocator.instance.getService(LaunchModule::class.java).getTargetClass()
        } else if (!ServiceManager.instance.getService(ResultNavigator::class.java).isShowing()) {
            FadeSplashActivity::class.java
        } else {
            ServiceLocator.instance.getService(ResultNavigator::class.java).getDefaultPage()
        }
        intent.setComponent(ComponentName(packageName, targetClass.name))
        // If no activity resolves, the splash neither starts anything nor finishes, and stays on
        // screen.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
            finish()
        }
    }

    private fun startAdLoading() {
        // Runs only when not agreed, and at most once. A throttled stack returns before adsStarted
        // is set, so a later call can still try.
        if (!adsStarted && !isAgreed) {
            if (ActivityStack.holder.getInstance().isThrottled()) return
            adsStarted = true
            ServiceManager.instance.getService(AdController::class.java).preload()
            ServiceManager.instance.getService(AdController::class.java).closeSplash()
            ServiceManager.instance.getService(AdController::class.java).close()
        }
    }

    private fun finishSplash() {
        // Several callers can reach this method, so the lock plus isSplashDone ensure navigateNext
        // runs from here at most once.
        synchronized(this) {
            if (!isSplashDone) {
                isSplashDone = true
                navigateNext()
            }
        }
    }

    private fun showPrivacyDialog() {
        // Agreeing stores the flag and continues with processAgreement. Declining opens a retry
        // dialog; declining that one stores false and finishes every activity in the stack.
        TermsConsentDialog(this) { didAgree ->
                if (didAgree) {
                    SettingsHolder.instance.setFlag(true)
                    processAgreement()
                    SessionReporter.reportSession()
                    logTradeAccInnerBundle(Strings.decode(""))
                    logTradeAccInnerBundle(Strings.decode(""), action = Strings.decode(""), source = Strings.decode(""), type = Strings.decode(""))
                } else {
                    logTradeAccInnerBundle(Strings.decode(""))
                    ConsentRetryDialog(this) { retryAgreed ->
                            if (retryAgreed) {
                                SettingsHolder.instance.setFlag(true)
                                processAgreement()
                                SessionReporter.reportSession()
                                logTradeAccInnerBundle(Strings.decode(""))
                                logTradeAccInnerBundle(Strings.decode(""), action = Strings.decode(""), source = Strings.decode(""), type = Strings.decode(""))
                            } else {
                                SettingsHolder.instance.setFlag(false)
                                ActivityStack.holder.getInstance().finishAll()
                                SessionReporter.reportFirstLaunch()
                                logTradeAccInnerBundle(Strings.decode(""))
                                logTradeAccInnerBundle(Strings.decode(""), action = Strings.decode(""), source = Strings.decode(""), type = Strings.decode(""))
                            }
                        }
                        .show()
                    logEvent(Strings.decode(""))
                }
            }
            .show()
        // Runs right after the dialog is shown, without waiting for the user's answer.
        SessionReporter.reportState()
        logEvent(Strings.decode(""))
    }

    fun isVendorOne(): Boolean {
        // Locale.ROOT keeps the lowercase comparison from depending on the device language.
        return Build.MANUFACTURER.lowercase(Locale.ROOT) == Strings.decode("")
    }

    fun isVendorTwo(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.ROOT) == Strings.decode("")
    }

    fun isVendorThreeOrFour(): Boolean {
        return Build.MANUFACTURER.lowercase(Locale.ROOT) == Strings.decode("") ||
                Build.MANUFACTURER.lowercase(Locale.ROOT) == Strings.decode("")
    }

    open fun getCallback(): BooleanCallback? = callback

    // Show loading progress
    private fun showProgress() {
        loadingGroup?.visibility = View.VISIBLE
        // Without a network, the splash group reappears after 5000 ms, the bar is reset, and the
        // method returns without starting the bar, so tryFinishSplash is not scheduled on this
        // path.
        if (!NetworkUtils.hasActiveNetwork(this)) {
            postDelayed(5000L) {
                splashGroup?.visibility = View.VISIBLE
            }
            progressBar?.reset()
            return
        }

        splashGroup?.visibility = View.GONE
        durationReporter?.markStart()

        logEvent(Strings.decode(""))
        // The bar runs for the wait limit plus 1000 ms, for example 6000 ms for a 5000 ms limit,
        // and calls tryFinishSplash when it completes.
        progressBar?.start(splashDelayMillis + 1000) {
            tryFinishSplash()
        }
    }
}
