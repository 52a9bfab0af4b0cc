/*
 * One object serves both ObservableModule and SplashModule, and init registers it in
 * ServiceManager under both interface names. Its flags read the SettingsHolder flag, CloudState's
 * cached state and the debug mode. Observers are passed on to the shared ResultObservable.
 */
package app.startup

import android.content.Context
import app.bridge.api.observer.ObservableModule
import app.bridge.api.registry.ServiceManager
import app.core.api.splash.SplashModule
import app.core.lifecycle.SettingsHolder
import app.core.ui.common.consent.ResultObservable
import app.result.SplashMainActivity
import sdk.cloud.state.CloudState
import java.util.Observer

/**
 * The start's state: whether consent is known (loaded), which face the app shows (visible: the plain
 * tool app until the cloud says otherwise), and the splash's events for the observers.
 */
class StartupModule : ObservableModule, SplashModule {
    private var splashFinished = false

    override fun init(context: Context) {
        ServiceManager.register(ObservableModule::class.java.name, this)
        ServiceManager.register(SplashModule::class.java.name, this)
    }

    override fun isSupported(): Boolean = true

    override fun getObserverClass(): Class<*> = SplashMainActivity::class.java

    /**
     * Reads the same SettingsHolder flag as isLoaded.
     */
    override fun isEnabled(): Boolean = SettingsHolder.instance.getFlag()

    /**
     * With cached state 0, visible is false and available is true. With -1, visible is true and
     * available is false. Any other value makes both true.
     */
    override fun isVisible(): Boolean = CloudState.getCachedState() != 0

    override fun isAvailable(): Boolean = CloudState.getCachedState() != -1

    override fun isDebug(): Boolean = sdk.env.core.AppContextHolder.isDebugMode()

    override fun isLoaded(): Boolean = SettingsHolder.instance.getFlag()

    /**
     * Stays false until onSplashFinished, and nothing in this class sets it back.
     */
    override fun isReady(): Boolean = splashFinished

    override fun addObserver(observer: Observer) {
        ResultObservable.instance.addObserver(observer)
    }

    override fun onSplashFinished() {
        splashFinished = true
    }
}
