/*
 * Records which named stages have run once a channel is set, so each stage's run call reports true
 * at most once per process.
 */
package app.bridge

import app.autostart.util.Strings

/**
 * The bridge between the app and its SDKs: App hands it the channel (setBridge); the start and
 * the home screens run its stages (sync, init, default), each once per process.
 */
object BridgeFacade {
    @JvmField
    val ANALYTICS_TAG: String = Strings.decode("")

    private var bridge: ChannelSetup? = null
    private val stagesRun = LinkedHashSet<String>()

    @JvmStatic
    fun setBridge(setup: ChannelSetup) {
        bridge = setup
    }

    @JvmStatic
    fun runSync() = run("sync")

    @JvmStatic
    fun runInit() = run("init")

    @JvmStatic
    fun runDefault() = run("default")

    /**
     * The && short-circuits, so a call made before setBridge returns false and records nothing,
     * and that stage can still succeed later. Example: runInit before setBridge gives false, after
     * it gives true, then false again, because LinkedHashSet.add rejects a repeat.
     */
    private fun run(stage: String): Boolean = bridge != null && stagesRun.add(stage)
}
