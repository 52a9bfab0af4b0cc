package analytics.events

import sdk.env.core.AppContextHolder

/** Process checks for the start. */
object DensityUtils {
    /** Whether [processName] is the app's main process (the one named after the package). */
    @JvmStatic
    fun isMainProcess(processName: String): Boolean =
        processName.isEmpty() || processName == AppContextHolder.context.packageName

    /** [dp] in pixels of the app's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
