/*
 * Holds one activity through a weak reference, so it can be checked and finished without keeping
 * it alive. reset clears the reference.
 */
package app.feature.core.home

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the open camera page, so that the result navigator can tell whether it shows and close it. */
object CameraPageHolder {
    @JvmField
    val openPage = OpenPage()

    @JvmStatic
    fun reset() = openPage.set(null)

    class OpenPage {
        private var page: WeakReference<Activity>? = null

        fun set(activity: Activity?) {
            page = activity?.let { WeakReference(it) }
        }

        // Returns false when nothing is set, when the activity was collected, or when it is
        // already finishing.
        fun isShowing(): Boolean = page?.get()?.isFinishing == false

        fun finish() {
            page?.get()?.finish()
            // The reference is cleared after finishing, so a second call does nothing.
            page = null
        }
    }
}
