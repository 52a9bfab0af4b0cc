/*
 * Callback that reports bytes done out of total for one file path.
 */
package app.net.signed

/** Upload progress of one file. */
interface ProgressListener {
    fun onProgress(filePath: String, done: Long, total: Long)
}
