package sdk.env.core

import android.app.Application
import android.content.Context
import android.os.Build

/**
 * The one holder of the app's context and identity, set up by App.onBaseContextAttached.
 * The AppContextHolder classes that the code names in other packages are this holder.
 */
object AppContextHolder {
    private var application: Application? = null
    private var versionCode = 0
    private var channel = ""
    private var debugMode = false
    private var appId = ""
    private var appNameRes = 0
    private var iconRes = 0
    private var startTime = 0L

    @JvmStatic
    fun init(app: Application, versionCode: Int, channel: String, debugMode: Boolean,
             appId: String, appNameRes: Int, iconRes: Int) {
        application = app
        this.versionCode = versionCode
        this.channel = channel
        this.debugMode = debugMode
        this.appId = appId
        this.appNameRes = appNameRes
        this.iconRes = iconRes
        startTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun getInstance(): AppContextHolder = this

    @JvmStatic
    val context: Context get() = getApplication()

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
        val name = if (Build.VERSION.SDK_INT >= 28) Application.getProcessName() else null
        return name == null || name == app.packageName
    }

    @JvmStatic
    fun getVersionName(): String {
        val app = getApplication()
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

    @JvmStatic
    fun getIconRes(): Int = iconRes

    /** The app's files folder: the root its paths are made from. */
    @JvmStatic
    fun getPath(): String = getApplication().filesDir.absolutePath

    @JvmStatic
    fun isDebugMode(): Boolean = debugMode

    @JvmStatic
    fun getStartTime(): Long = startTime
}
