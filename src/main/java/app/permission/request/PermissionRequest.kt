/*
 * Collects permissions in insertion order without duplicates, finds those not yet held, and asks
 * only for them through a headless fragment added to the activity. The fragment launches the
 * system dialog on its start, hands the result map back through a lambda, then removes itself. The
 * final lists cover every added permission: granted ones include those already held, while denied
 * ones come only from those asked and refused. When nothing is missing, the callback runs at once,
 * synchronously, and no fragment is added.
 */
package app.permission.request

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Permission groups that the screens ask for. */
object Permission {
    object Group {
        @JvmField
        val STORAGE = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
}

interface PermissionCallback {
    fun onGranted(granted: List<String>, isAll: Boolean)
    fun onDenied(denied: List<String>, quick: Boolean)
}

/**
 * Asks for a set of runtime permissions from an activity or a fragment and tells the callback which
 * were granted. Permissions already granted are not asked again.
 */
class PermissionRequest private constructor(private val activity: FragmentActivity) {
    private val permissions = LinkedHashSet<String>()

    fun add(permission: String) = apply { permissions.add(permission) }

    fun addGroups(vararg groups: Array<String>) = apply { groups.forEach { permissions.addAll(it) } }

    fun requestGroups(groups: Array<Array<String>>) = addGroups(*groups)

    fun permissions(list: Array<String>) = addGroups(list)

    /**
     * Example: camera and storage are added, camera is held and storage is refused; this gives
     * onGranted([camera], false), then onDenied([storage], false). quick is always false here.
     */
    fun callback(callback: PermissionCallback) = request { granted, denied ->
        if (denied.isEmpty()) callback.onGranted(granted, true)
        else {
            if (granted.isNotEmpty()) callback.onGranted(granted, false)
            callback.onDenied(denied, false)
        }
    }

    /**
     * The Boolean is true only when nothing was denied.
     */
    fun callback(block: (List<String>, Boolean) -> Unit) = request { granted, denied -> block(granted, denied.isEmpty()) }

    fun setListener(block: (List<String>, Boolean) -> Unit) = callback(block)

    private fun request(done: (granted: List<String>, denied: List<String>) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            done(permissions.toList(), emptyList())
            return
        }
        val fragment = RequestFragment()
        fragment.ask = missing.toTypedArray()
        // result[it] != true counts a permission absent from the map as denied, as with the empty
        // map a cancelled dialog returns.
        fragment.done = { result ->
            val denied = missing.filter { result[it] != true }
            done(permissions.filter { it !in denied }, denied)
        }
        // Added without a view under TAG; commitAllowingStateLoss does not throw if the activity
        // has already saved its state.
        activity.supportFragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss()
    }

    /** A fragment without a view that runs the system's permission dialog. */
    class RequestFragment : Fragment() {
        var ask: Array<String> = emptyArray()
        var done: (Map<String, Boolean>) -> Unit = {}
        /**
         * Registered while the fragment is constructed, because registerForActivityResult must be
         * called before the fragment is created.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            done(it)
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }

        override fun onStart() {
            super.onStart()
            // Clearing ask keeps a later onStart, such as after the dialog closes, from launching
            // the dialog again.
            if (ask.isNotEmpty()) launcher.launch(ask).also { ask = emptyArray() }
        }
    }

    companion object {
        private const val TAG = "permission_request"

        @JvmStatic
        fun of(activity: FragmentActivity) = PermissionRequest(activity)

        @JvmStatic
        fun from(fragment: Fragment) = PermissionRequest(fragment.requireActivity())
    }
}
