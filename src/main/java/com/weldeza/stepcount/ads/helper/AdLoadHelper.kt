package com.weldeza.stepcount.ads.helper

import android.app.Activity
import android.view.ViewGroup
import ads.config.AdManager
import ads.reward.base.AdInterstitialLoader
import ads.reward.base.AdBannerLoader
import ads.reward.base.AdRewardLoader
import ads.reward.base.AdFullVideoLoader
import ads.reward.base.AdSplashLoader
import ads.reward.base.RewardAdBase
import ads.reward.base.AdFullInterstitialLoader
import app.activity.stack.ActivityStack
import app.ads.lifecycle.AdFeedLifecycle
import app.autostart.util.Strings
import app.bridge.api.base.AdListener
import app.cloud.config.CloudFacade
import app.security.digest.StringNormalizer
import com.weldeza.stepcount.ads.adloader.AdFeedLoader

object AdLoadHelper {

    val loaders = HashMap<String, RewardAdBase>()
    var currentHolder: AdFeedLifecycle? = null


    /**
     * Loads and shows the ad for a position, reusing a cached loader when one exists.
     *
     * @param activity The activity context.
     * @param posId The advertisement position ID (used for caching).
     * @param container The container for the ad.
     * @param usePreloadMode The preload flag for a newly created loader.
     * @param canClose The close flag passed to the loader.
     * @param size The size value passed to the loader.
     * @param adListener The listener for advertisement events.
     */
    fun loadAd(
        activity: Activity?, posId: String, container: ViewGroup? = null,
        usePreloadMode: Boolean = true, canClose: Boolean = false,
        size: Int = 0, adListener: AdListener? = null
    ) {
        if (posId.isEmpty()) {
            return
        }

        // Check if the ad is already in the cache
        val existingLoader = loaders[posId]
        if (existingLoader != null) {
            if (existingLoader is AdFeedLoader && activity != null) {
                currentHolder?.loaders?.put(activity, existingLoader)
            }
            existingLoader.size = size
            existingLoader.closed = canClose
            existingLoader.activity = activity
            existingLoader.container = container
            existingLoader.listener = adListener
            existingLoader.preload = true
            existingLoader.showAd()
            return
        }

        // Parse the ad configuration
        val configPair = parseAdConfig(posId) ?: return
        val unitId = configPair.first
        if (unitId.isEmpty()) {
            return
        }
        val type = configPair.second

        // Validate ad type range
        if (type < 1 || type > 8) {
            return
        }

        // If cache is not present, load the ad
        val loader = createLoader(
            false, activity, posId, unitId, type,
            container, usePreloadMode, canClose, adListener, size
        )
        loader?.showAd()
    }

    /**
     * Shows the ad for a position without a listener, reusing a cached loader
     * or creating one for the current activity.
     *
     * @param posId The advertisement position ID.
     * @param container The container for the ad.
     * @param size The size value passed to the loader.
     */
    fun preloadAd(posId: String, container: ViewGroup? = null, size: Int = 0) {
        if (posId.isEmpty()) {
            return
        }

        // Check if the ad is already in the cache
        val existingLoader = loaders[posId]
        if (existingLoader != null) {
            existingLoader.listener = null
            existingLoader.preload = false
            existingLoader.size = size
            existingLoader.showAd()
            return
        }

        // Parse the ad configuration
        val configPair = parseAdConfig(posId) ?: return
        val unitId = configPair.first
        if (unitId.isEmpty()) {
            return
        }
        val type = configPair.second

        // Validate ad type range
        if (type < 1 || type > 8) {
            return
        }

        // If cache is not present, load the ad
        val currentActivity = currentHolder?.activity ?: ActivityStack.holder.get().topActivity
        val loader = createLoader(
            true, currentActivity, posId, unitId, type,
            container, false, false, null, size
        )
        loader?.showAd()
    }


    /**
     * Registers an ad lifecycle holder for an activity class whose callbacks
     * clear the cache.
     *
     * @param activityClass The activity class to bind the ad lifecycle to.
     */
    fun bindClass(activityClass: Class<*>) {

        val adLifecycle = AdFeedLifecycle()
        adLifecycle.register()
        adLifecycle.activityClass = activityClass
        adLifecycle.onLastDestroyed = {
            destroyAll()
        }
        adLifecycle.onLoaderDestroyed = { adLoader: RewardAdBase ->
            val loaderValues: Collection<RewardAdBase> = loaders.values
            if (loaderValues.contains(adLoader)) {
                loaders.values.remove(adLoader)
            }
        }
        this.currentHolder = adLifecycle
    }

    /**
     * Removes a specific advertisement from the cache and releases it.
     *
     * @param posId The advertisement position ID.
     */
    fun destroyLoader(posId: String) {
        if (loaders.containsKey(posId)) {
            loaders[posId]?.release()
            loaders.remove(posId)
        }
    }

    /**
     * Removes all advertisements from the cache, releases them and drops the lifecycle holder.
     */
    fun destroyAll() {
        loaders.keys.forEach { key ->
            loaders[key]?.release()
        }
        loaders.clear()
        currentHolder?.unregister()
        currentHolder?.activity = null
        currentHolder = null
    }


    /**
     * Parses the advertisement configuration to extract the ad unit ID and type.
     *
     * @param posId The advertisement position ID.
     * @return A pair containing the ad unit ID and type, or null if the configuration is invalid.
     */
    fun parseAdConfig(posId: String): Pair<String, Int>? {
        val cloudKey = StringNormalizer.toConfigKey(posId, true) ?: ""
        val config = if (cloudKey.isEmpty()) "" else {
            CloudFacade.client.getGroupString(Strings.decode(""), cloudKey, null) ?: ""
        }

        val finalConfig = if (config.isEmpty()) {
            val extras = AdManager.instance.extras
            if (extras != null && extras.containsKey(posId)) {
                AdManager.instance.extras?.get(posId) ?: ""
            } else {
                config
            }
        } else {
            config
        }

        if (finalConfig.isEmpty()) {
            return null
        }

        val parts = finalConfig.split(Strings.decode(""))
        if (parts.size < 2) {
            return null
        }

        val type = parseIntSafe(parts[0])
        if (type < 1) {
            return null
        }

        val unitId = parts[1]
        if (unitId.isEmpty()) {
            return null
        }

        return Pair(unitId, type)
    }

    /**
     * Creates an advertisement loader based on the specified type and caches it.
     *
     * @param isPreloadMode If true, a feed loader is not registered with the current lifecycle holder.
     * @param activity The activity context.
     * @param posId The advertisement position ID.
     * @param unitId The ad unit ID.
     * @param type The type of advertisement.
     * @param container The container for the ad.
     * @param usePreloadMode The preload flag for the loader.
     * @param canClose The close flag for the loader.
     * @param adListener The listener for advertisement events.
     * @param size The size value passed to the loader.
     * @return An instance of RewardAdBase, or null for an unsupported type.
     */
    fun createLoader(
        isPreloadMode: Boolean, activity: Activity?, posId: String, unitId: String,
        type: Int, container: ViewGroup? = null, usePreloadMode: Boolean = true,
        canClose: Boolean = false, adListener: AdListener? = null, size: Int = 0
    ): RewardAdBase? {
        var loader: RewardAdBase? = null

        when (type) {
            1 -> {
                loader = AdBannerLoader().apply {
                    this.posId = posId
                    this.activity = activity
                    this.unitId = unitId
                    this.container = container
                    this.listener = adListener
                    this.closed = canClose
                    this.size = size
                    this.preload = usePreloadMode
                }
            }

            2 -> {
                loader = AdSplashLoader().apply {
                    this.posId = posId
                    this.activity = activity
                    this.unitId = unitId
                    this.listener = adListener
                    this.size = size
                }
            }

            4, 5, 6, 8 -> {
                loader = when (type) {
                    4 -> AdRewardLoader()
                    5 -> AdFullInterstitialLoader()
                    6 -> AdInterstitialLoader()
                    else -> AdFullVideoLoader()
                }.apply {
                    this.posId = posId
                    this.activity = activity
                    this.unitId = unitId
                    this.preload = usePreloadMode
                    if (type == 4 || type == 8) {
                        this.position = 1
                    }
                    this.listener = adListener
                    this.size = size
                }
            }

            7 -> {
                loader = AdFeedLoader().apply {
                    this.posId = posId
                    this.activity = activity
                    this.unitId = unitId
                    this.container = container
                    this.preload = usePreloadMode
                    this.listener = adListener
                    this.size = size
                }

                if (!isPreloadMode) {
                    if (activity != null) {
                        currentHolder?.loaders?.put(activity, loader)
                    }
                }
            }
        }

        // Add the loader to the cache
        if (loader != null) {
            loaders[posId] = loader
        }

        return loader
    }

    /**
     * Safely parses a string to an integer, returning -1 if parsing fails.
     *
     * @param value The string to parse.
     * @return The parsed integer or -1 on failure.
     */
    fun parseIntSafe(value: String): Int {
        return try {
            value.toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
