/*
 * Finds the current process name, with a non-null form for callers that cannot accept null.
 */
package app.util

import android.app.Application
import android.os.Build
import android.os.Process
import java.io.File

/** The name of the process the app runs in. Reached as ProcessInfo.INSTANCE and ProcessInfo.helper. */
object ProcessInfo {
    @JvmField
    val helper = this

    /**
     * Below API 28 it reads the cmdline file and trims NUL, space and newline. Any read failure
     * gives null.
     */
    fun getProcessName(): String? =
        if (Build.VERSION.SDK_INT >= 28) Application.getProcessName()
        else runCatching { File("/proc/${Process.myPid()}/cmdline").readText().trim('\u0000', ' ', '\n') }.getOrNull()

    fun currentProcessName(): String = getProcessName() ?: ""
}
