/*
 * Forwards upload progress to an optional ProgressListener under the file path it was built with.
 * In debug mode it also logs a fixed decoded line. A null listener leaves only the log.
 */
package com.weldeza.stepcount.mine.net

import android.util.Log
import app.autostart.util.Strings
import app.net.signed.ProgressListener
import app.net.signed.SignedApiClient

class UploadFileProgress(
    private val progressListener: ProgressListener?,
    private val filePath: String
) : (Long, Long) -> Unit {
    override fun invoke(done: Long, total: Long) {
        if (SignedApiClient.isDebug()) {
            Log.d(
                Strings.decode(""),
                Strings.decode("")
            )
        }
        progressListener?.onProgress(filePath, done, total)
    }
}
