/*
 * Runs app startup in two stages, gated by the state of an ObservableModule looked up through
 * ServiceLocator. The core stage registers bridges, the ad provider and the cloud client, and sets
 * up crash reporting. The business stage reloads ads, starts the SDK and sets up account and user
 * state. setup either runs the stages at once, if the module reports loaded, or waits for
 * StateObserver events. Both stages keep flags so that each runs at most once. onLogin loads cloud
 * config and is reached either from user readiness or from CloudLoadListener.
 */
package com.weldeza.stepcount.project

import android.app.Application
import android.content.Context
import app.ads.AdProviderRegistry
import app.ads.EventTracker
import app.ads.config.DialogConfig
import app.info.AppInfo
import analytics.events.DensityUtils
import app.bridge.api.base.AdController
import app.bridge.api.observer.ObservableModule
import app.bridge.api.registry.ServiceLocator
import app.bridge.api.user.UserModule
import app.bridge.impl.ad.splash.NativeAdTracker
import app.bridge.impl.ad.splash.SplashDialogConfig
import app.sdk.core.crash.CrashReporter
import app.util.ProcessInfo
import app.storage2.MmkvStore
import app.autostart.util.Strings
import app.bridge.impl.util.host.SplashHost
import app.cloud.config.remote.CloudConfigHolder
import com.example.ads.provider.AdProvider
import base.bridge.registry.BridgeRegistry
import app.cloud.config.CloudFacade
import sdk.env.core.AppContextHolder
import app.bridge.BridgeFacade
import app.sdk.config.SdkInitializer
import com.tencent.tinker.entry.ApplicationLike
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.stepcount.mine.account.AccountConfig
import com.weldeza.stepcount.project.fornax.FornaxManager
import java.util.Observable
import java.util.Observer
import app.result.MainActivity
import org.interlaken.common.utils.ParamUtils

/**
 * 协议相关初始化
 */
internal object AgreeAgreementInit {

    /**
     * Holds null until setup is called; both stages return early while it is null, so setup must
     * come first.
     */
    private var application: Application? = null
    private var applicationLike: ApplicationLike? = null

    /**
     * Set at the start of initCore, before any work, so repeated observer events or direct calls
     * never rerun the core stage.
     */
    private var coreInited = false

    private var businessInited = false


    private fun initCore() {
        if (coreInited) return
        coreInited = true
        val currentProcess = ProcessInfo.helper.currentProcessName()
        val app = application ?: return
        // Registration and start run in every process, ahead of the main-process check below.
        applicationLike?.let { BridgeRegistry.register(it);BridgeRegistry.start() }
        if (DensityUtils.isMainProcess(currentProcess)) {
            BridgeFacade.runSync()
            BridgeFacade.runInit()
            registerAdProvider(app)
            CloudFacade.client.setTimeout(10000)
            // Ad parameters are bound only while FornaxManager reports not shown for the app
            // context.
            if (!FornaxManager.instance.isShown(AppContextHolder.context)) {
                ServiceLocator.instance.getService(AdController::class.java)
                    .bindParams(PasteManager.adIds, MainActivity::class.java)
            }
            PasteManager.agreeAgreementWithAllInit(app)
            initParams(app)
            // If the context holder is already initialized, onToken runs now; otherwise
            // CloudLoadListener defers it until the cloud client reports loaded.
            if (AppContextHolder.isInitialized()) {
                onToken(currentProcess)
            } else {
                CloudFacade.client.setLifecycleListener(
                    CloudLoadListener(
                        currentProcess
                    )
                )
            }
        }
        // Sits outside the main-process branch, so crash reporting is initialized in every process
        // that reaches this point.
        CrashReporter.initializer.initBugly(app, PasteManager.buglyId);
    }

    private fun initParams(app: Application) {
        ParamUtils.setProductIds(arrayOf(PasteManager.pid))
    }

    private fun onToken(currentProcess: String) {
    }

    private fun initBusiness() {
        if (businessInited) return
        businessInited = true
        val currentProcess = ProcessInfo.helper.currentProcessName()
        val app = application ?: return
        if (DensityUtils.isMainProcess(currentProcess)) {
            // Runs only in the main process, after the once-only guard above.
            MmkvStore.instance.putBoolean(Strings.decode(""), true)

            ServiceLocator.instance.getService(AdController::class.java).reload()

            if (!FornaxManager.instance.isShown(AppContextHolder.context)) {
                // The SDK start is skipped whenever FornaxManager reports shown.
                SdkInitializer.start(app, SplashHost::class.java)
            }

            PasteManager.agreeAgreementBusinessInit(app)
            initMine(app)
        }
    }

    private fun initMine(app: Application) {
        val context = app.applicationContext
        AccountConfig.init(context)
        val userModule = ServiceLocator.instance.getService(UserModule::class.java)
        userModule.refresh()
        // The callback runs whatever the ok value is, and calls onLogin only when the module is
        // not visible and the context holder is initialized.
        userModule.whenReady(app) { ok ->
            userModule.requestPermissions(true) { }
            if (
                !ServiceLocator.instance.getService(ObservableModule::class.java).isVisible() &&
                AppContextHolder.isInitialized()
            ) {
                onLogin(ProcessInfo.helper.currentProcessName())
            }
        }
    }

    /**
     * Stores both objects, then runs the core stage and possibly the business stage now if the
     * module is loaded, or defers both to StateObserver.
     */
    fun setup(app: Application, applicationLike: ApplicationLike) {
        this.application = app
        this.applicationLike = applicationLike
        if (ServiceLocator.instance.getService(ObservableModule::class.java).isLoaded()) {
            initCore()
            // While the module is visible, the business stage waits for event 1 from the observer.
            if (!ServiceLocator.instance.getService(ObservableModule::class.java).isVisible()) {
                initBusiness()
            }
        } else {
            ServiceLocator.instance.getService(ObservableModule::class.java).addObserver(StateObserver())
        }
    }

    fun onLogin(currentProcess: String) {
        initAds()
    }

    private fun initAds() {
        // Ads and cloud config are skipped entirely when FornaxManager reports shown.
        if (FornaxManager.instance.isShown(AppContextHolder.context)) return
        application?.let {
            CloudConfigHolder.init(it)
            CloudConfigHolder.load { }
        }
    }


    private class CloudLoadListener(private val processName: String) : CloudFacade.LifecycleListener {
        override fun onLoaded() {
            onToken(processName)
            // onLogin runs here only if the business stage has already run; if it runs later, the
            // whenReady callback in initMine can call onLogin instead.
            if (businessInited) onLogin(processName)
        }
        override fun onFailed() {
        }
    }

    private class StateObserver : Observer {
        override fun update(observable: Observable?, event: Any?) {
            // Event 0 runs the core stage and event 1 runs the business stage; other values and
            // non-Int events are ignored.
            when (event as? Int) {
                0 -> initCore()
                1 -> initBusiness()
                else -> {}
            }
        }
    }



    /**
     * The provider is always enabled, creates a NativeAdTracker for native ads, supplies a
     * SplashDialogConfig, and takes its priority from PasteManager.appLogo.
     */
    private fun registerAdProvider(app: Application) {
        AdProviderRegistry.register(app, object : AdProvider() {
            override fun isEnabled(context: Context): Boolean = true

            override fun createNativeAd(context: Context, appInfo: AppInfo): EventTracker {
                return NativeAdTracker(context)
            }

            override fun createPolicy(): DialogConfig = SplashDialogConfig()

            override fun getName(): String = ""

            override fun getPriority(): Int {
                return PasteManager.appLogo
            }
        }

        )
    }
}
