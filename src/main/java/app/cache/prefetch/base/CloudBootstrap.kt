/*
 * Boots and coordinates a remote-config and prefetch subsystem held in one process-wide singleton.
 * initialize runs once. It wires adapters into FileUtils, PrefsHub and ServiceHub, then hands slow
 * setup to a background thread. In the main process that thread builds the PrefetchRunner and
 * registers receivers; in every process it loads ConfigValues and only then sets the enabled flag.
 * Event dispatch and a few broadcasts check enabled first, so they do nothing until that thread
 * finishes. Processes without a runner forward events through package-scoped broadcasts and names
 * through CCService, while listener maps and name sets are guarded by synchronizing on the
 * collections themselves.
 */
package app.cache.prefetch.base

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.cloud.config.CloudFacade
import sdk.env.core.AppContextHolder
import app.core.prefetch.common.ExecPool
import com.vendor.core.store.ServiceHub
import app.device.FileUtils
import app.device.HardwareInfo
import app.device.NibbleCodec
import app.bridge.BridgeFacade
import app.device.base.DeviceIds
import app.util.PrefsHub
import app.util.bridge.RemoteConfigSync
import cache.EventChannel
import cache.ConfigValues
import cache.ConfigFiles
import cache.PreparedFlag
import cache.PrefetchRunner
import cache.ConfigReceiver
import cache.DeviceLinker
import cache.RefreshReceiver
import cache.RequestStats
import cache.SyncData
import cloud.CloudEvent
import cloud.CloudRuntime
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import common.text.module.util.StringDecoder
import java.io.File
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.zip.CRC32
import org.cc.component.CCService
import org.cloud.library.AbstractCloudConfig
import org.cloud.library.SwitchType

@SuppressLint("StaticFieldLeak")
object CloudBootstrap {

    private var active = true
    /**
     * Created only by the main-process branch of the bootstrap thread; it stays null in other
     * processes unless setPrefetchRunner assigns it.
     */
    private var prefetchRunner: PrefetchRunner? = null
    private var config: AbstractCloudConfig? = null
    private var listener: CloudFacade.LifecycleListener? = null

    /**
     * getSwitchConfigs returns this live map rather than a copy, so callers read and mutate the
     * same instance.
     */
    private val switchConfigs = HashMap<SwitchType, Triple<Int, String, String>>()
    /**
     * Guarded by synchronizing on the map itself; the notify methods copy a callback set under
     * that lock and invoke the callbacks outside it.
     */
    val contextListeners = HashMap<String, HashSet<CloudFacade.MapCallback>>()
    val keyListeners = HashMap<String, HashSet<CloudFacade.StringCallback>>()
    /**
     * initialized makes initialize run at most once; enabled, which getReadyFlag also returns,
     * turns true only at the very end of the bootstrap thread.
     */
    val initialized = AtomicBoolean(false)
    val enabled = AtomicBoolean(false)
    /**
     * Names in this set always pass isNameAllowed; its monitor also guards decisionCache.
     */
    val allowedNames = HashSet<String>()
    /**
     * Holds lower-cased names from registerNames and is guarded by its own monitor;
     * copyRegisteredNames hands out a snapshot.
     */
    val registeredNames = HashSet<String>()
    private val primaryKey = NibbleCodec.decode(byteArrayOf())
    private val secondaryKey = NibbleCodec.decode(byteArrayOf())
    private val extraKeys = HashSet<String>()
    private val networkAction = NibbleCodec.decode(byteArrayOf())!!
    /**
     * Memoizes isNameAllowed answers for the object's lifetime, so a later change to the sampling
     * config does not alter names already decided.
     */
    val decisionCache = HashMap<String, Boolean>()
    var samplingFlag = true

    init {
        HashSet<String>()
        setOf(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        allowedNames.addAll(setOf(StringDecoder.decode(""), StringDecoder.decode("")))
        allowedNames.addAll(
            setOf(
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
            )
        )
        // getExtraKeys returns this live set, which holds the primary and secondary keys plus
        // three further decoded values.
        extraKeys.addAll(
            setOf(
                primaryKey,
                StringDecoder.decode(""),
                secondaryKey,
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    @JvmStatic
    fun isActive(): Boolean = active

    fun getSwitchConfigs(): HashMap<SwitchType, Triple<Int, String, String>> = switchConfigs

    fun initialize(cfg: AbstractCloudConfig) {
        // Only the first caller passes compareAndSet, even under concurrent calls; the configs
        // passed in later calls are ignored.
        if (!initialized.compareAndSet(false, true)) return
        config = cfg
        val isMainProcess = AppContextHolder.isMainProcess()

        // A non-main process starts CCService with an empty intent before anything else is wired.
        if (!isMainProcess) {
            CCService.startService(Intent())
        }

        FileUtils.setCallback(object : FileUtils.Callback {})
        PrefsHub.register(object : PrefsHub.FileResolver {
            override fun resolve(ctx: Context, key: String): File = ConfigFiles.getFile(ctx, key)
        })
        // ServiceHub lookups are routed to CloudFacade.client; fetch wraps the ServiceHub callback
        // in a StringCallback, so each fetched key is passed back to it.
        ServiceHub.register(object : ServiceHub.Facade {
            override fun getString(key: String, default: String): String =
                CloudFacade.client.getString(key, default)

            override fun getFormatted(key: String, a2: String, a3: String): String =
                CloudFacade.client.getFormatted(key, a2, a3)

            override fun fetch(listener: ServiceHub.Callback, vararg keys: String) {
                val stringCb = CloudFacade.StringCallback { key -> listener.onResult(key) }
                CloudFacade.client.fetch(stringCb, *keys)
            }
        })

        EventChannel.init(AppContextHolder.getChannel())
        PreparedFlag.prepare()

        // The runnable does the slow work off the caller's thread, and initialize returns before
        // it finishes, so enabled can still be false right after initialize.
        val bootstrap = Runnable {
            val ctx = AppContextHolder.getContext()
            RemoteConfigSync.refresh(ctx)
            val currentConfig = getConfig()
            // Hardware info is collected only in NONE_MODE; a null config skips it.
            if (currentConfig?.getAuthMode() == AbstractCloudConfig.AuthMode.NONE_MODE) {
                HardwareInfo.collect(AppContextHolder.getContext())
            }

            if (isMainProcess) {
                val handlerThread = ShadowHandlerThread(StringDecoder.decode(""), StringDecoder.decode(""))
                ShadowThread.setThreadName(handlerThread, StringDecoder.decode(""))
                handlerThread.start()
                // The runner runs on the HandlerThread's looper. It must exist before
                // RefreshReceiver is built below and before enabled is set, because handleEvent
                // and dispatchEvent dereference it with !! once enabled is true.
                prefetchRunner = PrefetchRunner(handlerThread.looper, ctx, 0)
                val startRef = StringDecoder.decode("")
                RequestStats.report(
                    Bundle().apply {
                        putString(StringDecoder.decode(""), StringDecoder.decode(""))
                        // The extra is added only when the decoded startRef is non-empty.
                        if (!TextUtils.isEmpty(startRef)) putString(StringDecoder.decode(""), startRef)
                    },
                    true
                )
                registerNames(primaryKey, StringDecoder.decode(""), secondaryKey, StringDecoder.decode(""), StringDecoder.decode(""))
                AppContextHolder.register(DeviceLinker())
                if (AppContextHolder.isSyncEnabled()) {
                    sendInitStats()
                }
                registerNetworkReceiver()
                val prefs = StringDecoder.decode("")
                val prefsFilter = IntentFilter(prefs).apply {
                    addAction(StringDecoder.decode(""))
                    addAction(StringDecoder.decode(""))
                    addAction(StringDecoder.decode(""))
                    addAction(StringDecoder.decode(""))
                    addAction(DeviceIds.DEVICE_KEY)
                    addAction(BridgeFacade.ANALYTICS_TAG)
                }
                try {
                    // Registration failures are swallowed. The runner still exists, but it then
                    // gets no refresh broadcasts for these actions.
                    ctx.registerReceiver(RefreshReceiver(getPrefetchRunner()!!), prefsFilter)
                } catch (e: Exception) {
                }
            }

            val settingsFilter = IntentFilter(StringDecoder.decode("")).apply {
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
            }
            try {
                // ConfigReceiver is registered in every process, with no sender permission. Its
                // onReceive runs on the ExecPool looper instead of the main thread.
                ctx.registerReceiver(
                    ConfigReceiver(),
                    settingsFilter,
                    null,
                    Handler(ExecPool.get().looper)
                )
            } catch (e: Exception) {
            }
            ConfigValues.load()
            // This is set last, after ConfigValues.load, so code gated on enabled always sees
            // loaded config values.
            getReadyFlag().set(true)
        }
        val thread = ShadowThread(bootstrap, StringDecoder.decode(""))
        ShadowThread.setThreadName(thread, StringDecoder.decode(""))
        thread.start()
        // This runs on the calling thread right after the bootstrap thread starts, so it can run
        // before that thread's work is done.
        CloudRuntime.init()
    }

    fun sendSyncBroadcast(
        ctx: Context,
        sentKeys: Set<String>,
        timeMs: Long,
        dataMap: HashMap<String, ArrayList<SyncData.Entry>>
    ) {
        // The intent is limited to this app's package. It carries the keys as an array, the map as
        // a serializable extra and the timestamp. It is not gated on enabled, and send failures
        // are dropped silently.
        val intent = Intent(StringDecoder.decode("")).apply {
            setPackage(ctx.packageName)
            putExtra(StringDecoder.decode(""), sentKeys.toTypedArray())
            putExtra(StringDecoder.decode(""), dataMap)
            putExtra(StringDecoder.decode(""), timeMs)
        }
        try {
            ctx.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
    }

    fun sendTimeBroadcast(ctx: Context, updateTimeMs: Long) {
        val intent = Intent(StringDecoder.decode("")).apply {
            setPackage(ctx.packageName)
            putExtra(StringDecoder.decode(""), updateTimeMs)
        }
        try {
            ctx.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
    }

    /**
     * In the main process the event goes straight to the runner. Elsewhere it becomes a
     * package-scoped broadcast, and any send failure is swallowed. Before enabled is set, events
     * are dropped, not queued.
     */
    fun handleEvent(event: CloudEvent) {
        if (!enabled.get()) return
        if (AppContextHolder.isMainProcess()) {
            PrefetchRunner.dispatch(prefetchRunner!!, event)
        } else {
            val ctx = AppContextHolder.getContext()
            val intent = Intent(StringDecoder.decode("")).apply {
                putExtra(StringDecoder.decode(""), event)
                setPackage(ctx.packageName)
            }
            try {
                ctx.sendBroadcast(intent)
            } catch (e: Throwable) {
            }
        }
    }

    fun notifyMapListeners(event: String, payload: Map<String, String>) {
        // The set is copied under the lock, so callbacks can register listeners while running
        // without a concurrent-modification error or holding the lock.
        val newSet = synchronized(contextListeners) { HashSet<CloudFacade.MapCallback>(contextListeners[event] ?: HashSet()) }
        for (cb in newSet) {
            cb.onResult(event, payload)
        }
        // Callbacks stored under one fixed decoded key are also called for every event. A callback
        // registered under both keys runs twice.
        val anyMap = synchronized(contextListeners) { HashSet<CloudFacade.MapCallback>(contextListeners[StringDecoder.decode("")] ?: HashSet()) }
        for (cb in anyMap) {
            cb.onResult(event, payload)
        }
    }

    fun notifyListeners(key: String) {
        val newSet = synchronized(keyListeners) { HashSet<CloudFacade.StringCallback>(keyListeners[key] ?: HashSet()) }
        for (cb in newSet) {
            cb.onResult(key)
        }
        // This second pass reaches callbacks under the fixed decoded key that registerListener
        // uses when it gets no keys.
        val anyStr = synchronized(keyListeners) { HashSet<CloudFacade.StringCallback>(keyListeners[StringDecoder.decode("")] ?: HashSet()) }
        for (cb in anyStr) {
            cb.onResult(key)
        }
    }

    fun getPlugin(type: Class<out BaseCacheTask>, create: Boolean): BaseCacheTask? {
        // When a runner exists, this returns its plugin whose class equals type exactly; a
        // subclass does not match, and null is returned even if create is true. Only with no
        // runner and create true does it build a fresh, unstored instance through its Context
        // constructor, and reflection failures propagate.
        prefetchRunner?.let {
            return it.plugins.find {  plugin -> plugin.javaClass == type }
        }
        if (create) {
            return type.getConstructor(Context::class.java).newInstance(AppContextHolder.getContext())
        }
        return null
    }

    fun getReadyFlag(): AtomicBoolean = enabled

    fun setListener(l: CloudFacade.LifecycleListener?) {
        listener = l
    }

    fun fireCallback() {
        // Reports the current enabled state: onLoaded if set, otherwise onFailed. With no listener
        // nothing happens.
        if (enabled.get()) listener?.onLoaded() else listener?.onFailed()
    }

    @JvmStatic
    fun getConfig(): AbstractCloudConfig? = config

    @JvmStatic
    fun isRecentlyStarted(): Boolean {
        // The elapsed time must be from 1 to 15000 ms: 0 or a negative value (clock moved back)
        // gives false, and 20000 ms also gives false.
        val duration = System.currentTimeMillis() - AppContextHolder.getStartTime()
        return duration in 1..15000L
    }

    fun registerListener(cb: CloudFacade.StringCallback, keys: Array<String>) {
        // An empty key array falls back to one fixed decoded key. Empty keys inside the array are
        // skipped, and a HashSet keeps one entry per callback per key.
        val validKeys = keys.copyOf().takeIf { it.isNotEmpty() } ?: arrayOf(StringDecoder.decode(""))
        synchronized(keyListeners) {
            for (key in validKeys) {
                if (!TextUtils.isEmpty(key)) {
                    keyListeners.getOrPut(key) { HashSet() }.add(cb)
                }
            }
        }
    }

    @JvmStatic
    fun isCheckEnabled(): Boolean = samplingFlag

    fun dispatchEvent(event: CloudEvent) {
        if (!enabled.get()) return
        // Unlike handleEvent, this has no process check. It relies on the runner the main-process
        // bootstrap creates before enabling.
        prefetchRunner!!.send(event, false)
    }

    fun getPrefetchRunner(): PrefetchRunner? = prefetchRunner

    fun setPrefetchRunner(value: PrefetchRunner?) {
        prefetchRunner = value
    }

    /**
     * These delegate to ConfigValues, which the bootstrap thread loads before enabled turns true.
     */
    fun getLongConfig(key: String?, default: Long): Long = ConfigValues.getLong(key, default)
    fun getIntConfig(key: String?, default: Int): Int = ConfigValues.getInt(key, default)
    fun getStringConfig(key: String?, default: String?): String? = ConfigValues.getString(key, default)
    fun getFormattedConfig(group: String?, key: String?, def: String?): String = ConfigValues.getFormatted(group, key, def)

    @JvmStatic
    fun copyRegisteredNames(): HashSet<String> = synchronized(registeredNames) { HashSet(registeredNames) }

    fun isNameAllowed(name: String): Boolean {
        // A cached answer returns at once. Otherwise membership in allowedNames wins, and the hash
        // check runs and its result is stored under the same lock, so concurrent callers get one
        // consistent answer per name.
        synchronized(allowedNames) { decisionCache[name] }?.let { return it }
        val allowed = synchronized(allowedNames) {
            (if (allowedNames.contains(name)) true else matchesHashBucket(name)).also { decisionCache[name] = it }
        }
        return allowed
    }

    fun broadcastCounters(result: HashMap<String, Int>?) {
        // A null result is still sent, as a null extra.
        Intent(StringDecoder.decode("")).run {
            val ctx = AppContextHolder.getContext()
            setPackage(ctx.packageName)
            putExtra(StringDecoder.decode(""), result)
            try {
                ctx.sendBroadcast(this)
            } catch (e: Throwable) {}
        }
    }

    fun sendMessageBroadcast(msg: String) {
        Intent(StringDecoder.decode("")).apply {
            val ctx = AppContextHolder.getContext()
            setPackage(ctx.packageName)
            putExtra(StringDecoder.decode(""), msg)
            try { ctx.sendBroadcast(this) } catch (e: Throwable) {}
        }
    }

    fun registerNames(vararg names: String) {
        if (AppContextHolder.isMainProcess()) {
            // Names are lower-cased with Locale.US, so the result does not depend on the device
            // locale. Other processes send the raw array to CCService instead.
            synchronized(registeredNames) { names.forEach { registeredNames.add(it.lowercase(Locale.US)) } }
        } else {
            val intent = Intent(StringDecoder.decode("")).apply { putExtra(StringDecoder.decode(""), names) }
            CCService.startService(intent)
        }
    }

    fun broadcastStats(data: HashMap<String, Int>) {
        Intent(StringDecoder.decode("")).run {
            val ctx = AppContextHolder.getContext()
            setPackage(ctx.packageName)
            putExtra(StringDecoder.decode(""), data)
            try { ctx.sendBroadcast(this) } catch (e: Throwable) {}
        }
    }

    fun sendActionBroadcast(ctx: Context, action: String) {
        // This is gated on enabled, unlike the sync, time, counter, stats and message broadcasts.
        if (!enabled.get()) return
        val changed = StringDecoder.decode("")
        val intent = Intent(changed).apply {
            putExtra(StringDecoder.decode(""), action)
            setPackage(ctx.packageName)
        }
        try {
            ctx.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
    }

    fun getPrimaryKey(): String = primaryKey
    fun getSecondaryKey(): String = secondaryKey
    @JvmStatic
    fun getExtraKeys(): HashSet<String> = extraKeys
    fun getNetworkAction(): String = networkAction

    fun sendRefreshBroadcast(ctx: Context) {
        if (!enabled.get()) return
        val changed = StringDecoder.decode("")
        val intent = Intent(changed).apply { setPackage(ctx.packageName) }
        try {
            ctx.sendBroadcast(intent)
        } catch (e: Throwable) {
        }
    }

    fun updateTimestamp(tsMs: Long) {
        // This does nothing when no runner exists.
        prefetchRunner?.updateTime(tsMs)
    }

    fun sendInitStats() {
        // Two events go out under the same numeric id. In the first, one value is chosen by debug
        // mode; the second carries DeviceIds' cached state as a string.
        Bundle().apply {
            putString(StringDecoder.decode(""), StringDecoder.decode(""))
            putString(StringDecoder.decode(""), StringDecoder.decode(""))
            putString(
                StringDecoder.decode(""),
                StringDecoder.decode(if (AppContextHolder.isDebugMode()) "" else "")
            )
            AppContextHolder.sendEvent(
                StringDecoder.decode(""),
                84066677,
                this
            )
        }
        Bundle().apply {
            putString(StringDecoder.decode(""), StringDecoder.decode(""))
            putString(StringDecoder.decode(""), StringDecoder.decode(""))
            putString(StringDecoder.decode(""), DeviceIds.getCachedState().toString())
            AppContextHolder.sendEvent(StringDecoder.decode(""), 84066677, this)
        }
    }

    /**
     * A missing key gives the default 1, so sampling is on. Any other stored value turns it off,
     * and then every name passes matchesHashBucket.
     */
    fun isSamplingEnabled(): Boolean = getIntConfig(StringDecoder.decode(""), 1) == 1

    // A name is sampled in when its CRC32 decile matches the one of the app secret.
    fun matchesHashBucket(name: String): Boolean {
        if (!isSamplingEnabled()) return true
        val secret = AppContextHolder.getSecret()
        val crc = CRC32()
        val secretBytes = secret.toByteArray(Charsets.UTF_8)
        crc.update(secretBytes, 0, secretBytes.size)
        // crc.value is a non-negative long, so % 100 gives 0..99 and / 10 gives a bucket 0..9. For
        // example, 123456789 % 100 = 89, and 89 / 10 = 8.
        val bucket = (crc.value % 100).toInt() / 10
        // The reset is needed so the name's checksum is not chained onto the secret's bytes.
        crc.reset()
        val nameBytes = name.toByteArray(Charsets.UTF_8)
        crc.update(nameBytes, 0, nameBytes.size)
        val nameBucket = (crc.value % 100).toInt() / 10
        // About one name in ten shares the secret's bucket, so most names not in allowedNames are
        // rejected while sampling is on.
        return bucket == nameBucket
    }

    @SuppressLint("MissingPermission")
    fun registerNetworkReceiver() {
        val ctx = AppContextHolder.getContext()
        // From API 26, with the permission granted, a default-network callback is used. Each
        // onAvailable call becomes a NETWORK_CHANGED event through handleEvent, so it is still
        // gated on enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            ContextCompat.checkSelfPermission(ctx, StringDecoder.decode("")) == PackageManager.PERMISSION_GRANTED) {
            val cm = ctx.getSystemService(StringDecoder.decode("")) as ConnectivityManager
            try {
                cm.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                    override fun onAvailable(network: Network) {
                        super.onAvailable(network)
                        handleEvent(CloudEvent.NETWORK_CHANGED)
                    }
                })
            } catch (e: SecurityException) { }
        } else {
            // On older versions, or without the permission, a non-exported receiver listens for
            // networkAction and checks the action again before raising the same event.
            ContextCompat.registerReceiver(
                ctx,
                object : BroadcastReceiver() {
                    override fun onReceive(context: Context, intent: Intent?) {
                        if (TextUtils.equals(getNetworkAction(), intent?.action)) {
                            handleEvent(CloudEvent.NETWORK_CHANGED)
                        }
                    }
                },
                IntentFilter(networkAction),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
    }
}
