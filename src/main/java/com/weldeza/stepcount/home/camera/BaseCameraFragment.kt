/*
 * Gates a camera screen on the CAMERA runtime permission and locates the photos it saves. When the
 * view is created, an existing grant calls onPermissionGranted at once. Otherwise the launcher
 * asks, and a refusal finishes the host activity. Subclasses override onPermissionGranted to start
 * their camera work.
 */
package com.weldeza.stepcount.home.camera

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.io.File

/** The camera page's base: asks for the camera permission, then onPermissionGranted; the photos' folder and files. */
open class BaseCameraFragment : Fragment() {
    class MediaFile(val uri: Uri, val file: File)

    /**
     * Registered as a field initializer so it exists before the fragment is created, as the
     * Activity Result API requires; registering later throws.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) onPermissionGranted() else activity?.finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted()
        } else {
            permissionRequest.launch(Manifest.permission.CAMERA)
        }
    }

    open fun onPermissionGranted() {}

    fun getOutputDirectory(): String {
        // Falls back to internal storage when getExternalFilesDir returns null.
        val dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: requireContext().filesDir
        return dir.absolutePath
    }

    /** The saved photos, oldest first. */
    fun getMediaFiles(): List<MediaFile> =
        (File(getOutputDirectory()).listFiles() ?: emptyArray()).filter { it.isFile }
            .sortedBy { it.lastModified() }.map { MediaFile(Uri.fromFile(it), it) }
}
