/*
 * Adapts a (done, total) progress lambda to ProgressListener, tagging each update with the file
 * path. When SignedApiClient is in debug mode, each step is also logged with the path, done and
 * total. A null listener leaves only the log.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.autostart.util.Strings
import app.net.signed.ProgressListener
import app.net.signed.SignedApiClient

class TricksServiceProgress(
    private val filePath: String,
    private val progressListener: ProgressListener?
) : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) {
        if (SignedApiClient.isDebug()) {
            Log.d(
                Strings.decode(""),
                Strings.decode("") + filePath + Strings.decode("") + done + Strings.decode("") + total
            )
        }
        progressListener?.onProgress(filePath, done, total)
    }
}
