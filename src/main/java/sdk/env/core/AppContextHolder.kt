/*
 * A process-wide singleton keeping the Application and the identity values given to init. Getters
 * that need the Application go through getApplication, which throws until init has run. init also
 * records the start time and derives a session seed from it. register sorts what it receives into
 * event listeners or the single linker. postEvent, with its sendEvent and report aliases, passes
 * each event to every listener and then to AnalyticsReporter.
 */
package sdk.env.core

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import com.hxandroid.scanaccts.R
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The one holder of the app's context and identity, set up by App.onBaseContextAttached.
 * The AppContextHolder classes that the code names in other packages are this holder.
 */
object AppContextHolder {
    /**
     * Null until init; everything reached through getApplication depends on it.
     */
    private var application: Application? = null
    private var versionCode = 0
    private var channel = ""
    private var debugMode = false
    private var appId = ""
    private var appNameRes = 0
    private var startTime = 0L
    private var sessionSeed = 0L
    /**
     * Copy-on-write, so postEvent can iterate while another thread registers, without locking.
     */
    private val listeners = CopyOnWriteArrayList<EventListener>()

    /**
     * Holds only the last non-listener registered; a later register replaces it.
     */
    private var linker: Any? = null

    /** Answers a cloud-config fetch with each key that came in. */
    interface Callback {
        fun onResult(key: String)
    }

    /** Hears the events that the app's parts post through the holder. */
    interface EventListener {
        fun onEvent(name: String)
    }

    /** Debug values that override what the device reports; none are set outside debug builds. */
    class DebugOverrides(private val values: Map<String, String>) {
        fun getValue(key: String): String? = values[key]
    }

    @JvmStatic
    fun init(app: Application, versionCode: Int, channel: String, debugMode: Boolean,
             appId: String, appNameRes: Int, iconRes: Int) {
        application = app
        this.versionCode = versionCode
        this.channel = channel
        this.debugMode = debugMode
        this.appId = appId
        this.appNameRes = appNameRes
        startTime = System.currentTimeMillis()
        // XOR with nanoTime varies the seed between starts in the same millisecond: startTime 1000
        // with nanoTime 5 gives 1005, with nanoTime 7 gives 1007.
        sessionSeed = startTime xor System.nanoTime()
    }

    /** The holder is set up by App at start; callers that need it set up find nothing more to do. */
    @JvmStatic
    fun init() {
    }

    @JvmStatic
    fun initialize() {
    }

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    val context: Context
        /**
         * The JVM getter is renamed contextOf so it doesn't clash with the static getContext
         * below.
         */
        @JvmName("contextOf") get() = getApplication()

    @JvmStatic
    fun getContext(): Context = getApplication()

    @JvmStatic
    fun getApplication(): Application =
        application ?: throw IllegalStateException("AppContextHolder is not initialised")

    @JvmStatic
    fun isInitialized(): Boolean = application != null

    @JvmStatic
    fun isReady(): Boolean = isInitialized()

    @JvmStatic
    fun isMainProcess(): Boolean {
        val app = application ?: return true
        // Application.getProcessName exists only from API 28. On older devices, or with a null
        // name, the answer is true.
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
        return name == null || name == app.packageName
    }

    @JvmStatic
    fun getVersionName(): String {
        val app = getApplication()
        // Asks the package manager on each call rather than using the stored versionCode; an
        // absent name becomes an empty string.
        return app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
    }

    @JvmStatic
    fun getVersionCode(): Int = versionCode

    @JvmStatic
    fun getChannel(): String = channel

    @JvmStatic
    fun getChannelId(): String = channel

    @JvmStatic
    fun getAppId(): String = appId

    @JvmStatic
    fun getAppName(): String = getApplication().getString(appNameRes)

    /** The address of the app's config server: a setting (LocalServer sets it), never a literal. */
    @JvmStatic
    fun getPath(): String = System.getProperty("server/config", "")

    @JvmStatic
    fun isDebugMode(): Boolean = debugMode

    @JvmStatic
    fun getStartTime(): Long = startTime

    @JvmStatic
    fun getSessionSeed(): Long = sessionSeed

    /** A new session seed is made at each start only: a session is never reset inside a run. */
    @JvmStatic
    fun isSessionReset(): Boolean = false

    @JvmStatic
    fun isOverrideEnabled(): Boolean = debugMode

    /**
     * Always empty, so getValue answers null for every key.
     */
    @JvmStatic
    fun getDebugOverrides(): DebugOverrides = DebugOverrides(emptyMap())

    /** Crash reports are uploaded from the main process. */
    @JvmStatic
    fun getUploadProcess(): Boolean = isMainProcess()

    @JvmStatic
    fun getUserData(): String = appId

    @JvmStatic
    fun getPrivacyPolicyTitle(): String = getApplication().getString(R.string.privacy_policy_title)

    @JvmStatic
    fun getDeviceInfo(): JSONObject = JSONObject()
        .put("brand", Build.BRAND).put("model", Build.MODEL)
        .put("os", Build.VERSION.RELEASE).put("sdk", Build.VERSION.SDK_INT)

    /** Whether the splash asks for its permissions itself: only in debug builds. */
    @JvmStatic
    fun isSplashEnabled(): Boolean = debugMode

    /** The app id is the secret that the cloud config's sampling buckets names by. */
    @JvmStatic
    fun getSecret(): String = appId

    /** The start stats are sent by the analytics pipeline, not synced here. */
    @JvmStatic
    fun isSyncEnabled(): Boolean = false

    /** The device linker that the cloud bootstrap hands in. */
    @JvmStatic
    fun register(deviceLinker: Any) {
        // An EventListener joins the list, duplicates included, so one added twice hears each
        // event twice; anything else replaces the linker.
        if (deviceLinker is EventListener) listeners.add(deviceLinker) else linker = deviceLinker
    }

    @JvmStatic
    fun postEvent(name: String, id: Int, bundle: Bundle?) {
        // Listeners get only the name; the id and bundle go to AnalyticsReporter alone, after
        // every listener has run.
        for (listener in listeners) listener.onEvent(name)
        app.stats.core.AnalyticsReporter.record(name, id, bundle)
    }

    @JvmStatic
    fun sendEvent(name: String, id: Int, bundle: Bundle?) = postEvent(name, id, bundle)

    @JvmStatic
    fun report(name: String, id: Int, bundle: Bundle?) = postEvent(name, id, bundle)
}
