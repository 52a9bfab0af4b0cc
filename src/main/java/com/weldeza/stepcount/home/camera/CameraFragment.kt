/*
 * Hosts a CameraX screen that either takes a photo and hands it to CropActivity, or scans frames
 * for a barcode and hands the text to CopyTextActivity. onPermissionGranted posts onPreviewReady
 * to the preview view, which records the display id, asks for the camera provider asynchronously
 * and loads the gallery thumbnail on an IO coroutine. When the provider is ready,
 * onCameraProviderReady builds the preview, capture and analysis use cases, unbinds everything and
 * binds them to the view lifecycle. A display listener keeps the target rotation of all three use
 * cases current, and onDestroyView releases that listener and the analyzer thread.
 */
package com.weldeza.stepcount.home.camera

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.extensions.ExtensionMode
import androidx.camera.extensions.ExtensionsManager
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import coil.imageLoader
import coil.request.ImageRequest

import com.app.base.common.R
import app.ui.list.HandlerExecutor
import app.camera.analysis.analyzer.ImageAnalyzer
import ui.dialog2.Prefs
import app.util.ToastUtils
import coil.transform.CircleCropTransformation
import app.bridge.api.image.ImageHolder
import com.didiglobal.booster.instrument.ShadowHandlerThread
import com.didiglobal.booster.instrument.ShadowThread
import com.google.common.util.concurrent.ListenableFuture
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.PhotoGuideDialog

import app.result.CopyTextActivity
import app.result.CropActivity
import sdk.env.core.AppContextHolder

import java.io.File
import java.util.concurrent.ExecutionException

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import app.autostart.util.u43bu448u438_2

/**
 * Camera state lives in nullable fields that stay null until onCameraProviderReady runs, so the
 * click handlers use safe calls and do nothing useful before binding.
 */
class CameraFragment : BaseCameraFragment() {
    private var config: CameraConfig? = null
    private var savePath: String? = null
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null
    private var imageAnalysis: ImageAnalysis? = null
    private var preview: Preview? = null
    private var cameraSelector: CameraSelector? = null
    private var thumbnailView: ImageView? = null
    private var galleryButton: ImageView? = null
    private var previewView: PreviewView? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var analyzerThread: ShadowHandlerThread? = null
    /**
     * Both torch buttons flip this one flag, so they toggle the same state.
     */
    private var torchEnabled: Boolean = false
    /**
     * Set in onPreviewReady from the preview's display; until then -1 matches no display, so
     * rotation updates are ignored.
     */
    private var displayId: Int = -1
    /**
     * Lazy because requireContext only works once the fragment is attached; the first access is in
     * onViewCreated.
     */
    private val displayManager by lazy {
        requireContext().getSystemService(u43bu448u438_2.амикоки("")) as DisplayManager
    }
    /**
     * Keeps the rotation of the bound use cases in step with the display, so captured images and
     * analysis frames stay upright after the device turns.
     */
    private val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) {}

        // Only events for the display the preview was shown on are handled; with no view, the call
        // returns Unit and does nothing.
        @SuppressLint("UnsafeExperimentalUsageError", "UnsafeOptInUsageError")
        override fun onDisplayChanged(displayId: Int) = view?.let { view ->
            if (displayId == this@CameraFragment.displayId) {
                preview?.setTargetRotation(view.display.rotation)
                imageCapture?.setTargetRotation(view.display.rotation)
                imageAnalysis?.setTargetRotation(view.display.rotation)
            }
        } ?: Unit

        override fun onDisplayRemoved(displayId: Int) {}
    }

    /** Enabling extensions can alter the supported camera selectors. */
    private var defaultCameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    /**
     * applyExtensions replaces cameraSelector with the HDR selector only while this is true.
     */
    private var extensionEnabled: Boolean = false

    companion object Factory {
        @JvmField
        val ARG_CONFIG: String = u43bu448u438_2.амикоки("")
        @JvmField
        val ARG_SAVE_PATH: String = u43bu448u438_2.амикоки("")

        /**
         * Arguments are read back in onCreateView; a missing or wrong-typed config leaves config
         * null, so no title is shown and scan mode stays off.
         */
        fun newInstance(config: CameraConfig, savePath: String): Fragment {
            return CameraFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_CONFIG, config)
                    putString(ARG_SAVE_PATH, savePath)
                }
            }
        }
    }

    /**
     * Only the gallery pick (request 10001) that returns RESULT_OK is handled: the picked URI goes
     * on to CropActivity with the same config and save path under request code 10000, the same
     * code used for camera captures.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val uri = data?.data
            val intent = Intent(context, CropActivity::class.java).apply {
                putExtra(u43bu448u438_2.амикоки(""), uri)
                putExtra(u43bu448u438_2.амикоки(""), config)
                putExtra(ARG_SAVE_PATH, savePath)
            }
            startActivityForResult(intent, 10000)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        config = arguments?.getSerializable(ARG_CONFIG) as? CameraConfig
        savePath = arguments?.getString(ARG_SAVE_PATH, u43bu448u438_2.амикоки(""))
        return inflater.inflate(R.layout.frg_camera, container, false)
    }

    /**
     * quitSafely lets messages already queued on the analyzer thread finish before its looper
     * stops.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        displayManager.unregisterDisplayListener(displayListener)
        analyzerThread?.quitSafely()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPhotoGuide()
        // In scan mode view38 is hidden and view10 shown; otherwise only view10 is hidden and
        // view38 keeps its layout visibility.
        config?.let { config ->
            if (config.isScanQrCodeMode) {
                view.findViewById<View>(R.id.view38).visibility = View.GONE
                view.findViewById<View>(R.id.view10).visibility = View.VISIBLE
            } else {
                view.findViewById<View>(R.id.view10).visibility = View.GONE
            }
        }
        displayManager.registerDisplayListener(displayListener, null)
        previewView = view.findViewById(R.id.view54)
        // Registering on attach and unregistering on detach ties rotation updates to the time the
        // preview is on a window.
        previewView?.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(p0: View) {
                displayManager.registerDisplayListener(displayListener, null)
            }

            override fun onViewDetachedFromWindow(p0: View) {
                displayManager.unregisterDisplayListener(displayListener)
            }

        })
        thumbnailView = view.findViewById(R.id.view48)
        galleryButton = view.findViewById(R.id.view28)
        thumbnailView?.setOnClickListener { openGalleryIntent(this) }
        galleryButton?.setOnClickListener { openGalleryIntent(this) }

        view.findViewById<TextView>(R.id.view27).text = config?.title
        view.findViewById<View>(R.id.view20).setOnClickListener { activity?.finish() }
        view.findViewById<View>(R.id.view16).setOnClickListener {
            torchEnabled = !torchEnabled
            camera?.cameraControl?.enableTorch(torchEnabled)
        }
        view.findViewById<View>(R.id.view39).setOnClickListener {
            torchEnabled = !torchEnabled
            camera?.cameraControl?.enableTorch(torchEnabled)
        }
        view.findViewById<ImageButton>(R.id.capture_button).setOnClickListener { takePicture() }
    }

    /**
     * Posting waits until the preview view is laid out, so previewView.display is available inside
     * onPreviewReady.
     */
    override fun onPermissionGranted() {
        view?.findViewById<PreviewView>(R.id.view54)?.let { previewView ->
            previewView.post { onPreviewReady(this, previewView) }
        }
    }

    /**
     *  Currently we have values of 4:3 & 16:9.
     *
     *  Detecting the most suitable ratio for dimensions provided in @params by counting absolute
     *  of preview ratio to one of the provided values.
     *
     *  @param width - preview width
     *  @param height - preview height
     *  @return suitable aspect ratio
     */
    private fun calcAspectRatio(width: Int, height: Int): Int {
        // The ratio is long side over short side, so portrait and landscape give the same result.
        // For 1080x2340 the ratio is about 2.167; it is about 0.833 from 4:3 and 0.389 from 16:9,
        // so 16:9 is chosen. For 1000x1000 the ratio is 1.0, which is 0.333 from 4:3, so 4:3 is
        // chosen.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // A tie goes to 4:3. A zero short side gives an infinite ratio, both differences are
        // infinite, and 4:3 is returned.
        if (abs(previewRatio - 4.0 / 3.0) <= abs(previewRatio - 16.0 / 9.0)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }

    /**
     * Loads the image at uri into the thumbnail as a circle crop through Coil. On failure it tries
     * once more with a request that has no listener, so a second failure cannot trigger another
     * retry.
     */
    private fun loadThumbnail(uri: Uri) {
        thumbnailView?.let { imageView ->
            imageView.context.imageLoader.enqueue(ImageRequest.Builder(imageView.context)
                .data(uri).target(imageView).transformations(CircleCropTransformation())
                .listener(object : ImageRequest.Listener {
                    override fun onError(request: ImageRequest, throwable: Throwable) {
                        super.onError(request, throwable)
                        // Retry once without a listener
                        thumbnailView?.let {
                            it.context.imageLoader
                                .enqueue(ImageRequest.Builder(it.context).data(uri)
                                    .target(it).transformations(CircleCropTransformation()).build())
                        }
                    }
                }).build())
        }
    }

    /**
     * Analysis runs on a dedicated handler thread, so frame decoding stays off the main thread;
     * the thread is kept in analyzerThread so onDestroyView can stop it.
     */
    private fun setQRCodeAnalyzer(analysis: ImageAnalysis) {
        val thread = ShadowHandlerThread(u43bu448u438_2.амикоки(""), u43bu448u438_2.амикоки(""))
        ShadowThread.setThreadName(thread, u43bu448u438_2.амикоки(""))
        thread.start()
        analyzerThread = thread
        analysis.setAnalyzer(HandlerExecutor(Handler(thread.looper)), ImageAnalyzer { barcodes, _, _ ->
            if (barcodes.isNotEmpty()) {
                // Clearing the analyzer first stops further frames, so the result is delivered
                // only once.
                analysis.clearAnalyzer()
                // A barcode with null text is stored as an empty string.
                val text = barcodes.first().text ?: ""
                ImageHolder.instance.setAppDesc(text)
                // Jumping activity
                context?.let { ctx ->
                    startActivity(Intent(ctx, CopyTextActivity::class.java))
                    // The hand-off is skipped when the fragment is no longer attached to a
                    // context.
                    activity?.finish()
                }
            }
        })
    }

    /**
     * Uses the extension selector if applyExtensions has already set one, otherwise the back
     * camera. Any exception from binding is swallowed, which leaves camera as it was and the
     * preview without a surface.
     */
    private fun bindCamera(cameraProvider: ProcessCameraProvider, previewView: PreviewView) {
        try {
            camera = cameraProvider.bindToLifecycle(
                viewLifecycleOwner, cameraSelector ?: defaultCameraSelector,
                preview, imageCapture, imageAnalysis
            )
            // The surface provider is attached only after a successful bind.
            preview?.setSurfaceProvider(previewView.surfaceProvider)
        } catch (e: Exception) {
            // Binding failures are ignored
        }
    }

    /**
     * Request code 10001 is the one onActivityResult checks for before it forwards the picked
     * image to cropping.
     */
    private fun openGalleryIntent(fragment: Fragment) {
        fragment.startActivityForResult(
            Intent(u43bu448u438_2.амикоки(""), MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
            10001
        )
    }

    /**
     * Saves one photo and passes its URI to CropActivity for cropping under request code 10000.
     */
    private fun capturePhoto() {
        // The elvis branch runs only when imageCapture is null: it shows a toast and returns, so
        // the rest of the method always has a built use case.
        imageCapture ?: ToastUtils.showToast(
            AppContextHolder.context, u43bu448u438_2.амикоки("")
        ).also { return }
        val metadata = ImageCapture.Metadata().apply {
            // The saved image is mirrored only when the default selector is the front camera.
            isReversedHorizontal = defaultCameraSelector == CameraSelector.DEFAULT_FRONT_CAMERA
        }
        // On Android 10 and later the photo is written through MediaStore with ContentValues; on
        // older versions the directory is created and a file named after the current time in
        // milliseconds is written into it.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(u43bu448u438_2.амикоки(""), System.currentTimeMillis())
                put(u43bu448u438_2.амикоки(""), u43bu448u438_2.амикоки(""))
                put(u43bu448u438_2.амикоки(""), getOutputDirectory())
            }
            val contentResolver = requireContext().contentResolver
            val contentUri = MediaStore.Images.Media.getContentUri(u43bu448u438_2.амикоки(""))
            ImageCapture.OutputFileOptions.Builder(contentResolver, contentUri, contentValues)
        } else {
            File(getOutputDirectory()).mkdirs()
            val photoFile = File(getOutputDirectory(), System.currentTimeMillis().toString() + u43bu448u438_2.амикоки(""))
            ImageCapture.OutputFileOptions.Builder(photoFile)
        }
        val outputOptions = builder.setMetadata(metadata).build()
        // Callbacks run on the main executor, so they can start activities and touch views
        // directly. Errors are only printed.
        imageCapture?.takePicture(outputOptions, ContextCompat.getMainExecutor(requireContext()), object : ImageCapture.OnImageSavedCallback {
            override fun onError(exception: ImageCaptureException) {
                exception.printStackTrace()
            }

            override fun onImageSaved(results: ImageCapture.OutputFileResults) {
                results.savedUri?.let {
                    setThumbnail(this@CameraFragment, it)
                    val intent = Intent(context, CropActivity::class.java).apply {
                        putExtra(u43bu448u438_2.амикоки(""), it)
                        putExtra(u43bu448u438_2.амикоки(""), config)
                        putExtra(u43bu448u438_2.амикоки(""), savePath)
                    }
                    startActivityForResult(intent, 10000)
                } ?: loadLastThumbnailOf(this@CameraFragment)
            }
        })
    }

    /**
     * The provider future completes asynchronously; its listener runs on the main thread, where
     * binding has to happen. Without a preview view, nothing is requested.
     */
    private fun initCameraProvider() {
        val previewView = previewView ?: return
        ProcessCameraProvider.getInstance(requireContext()).also { future ->
            future.addListener({
                onCameraProviderReady(this, future, previewView)
            }, ContextCompat.getMainExecutor(requireContext()))
        }
    }

    /**
     * Shows at most one guide dialog, chosen by the last stored tag, and only if that tag is not
     * already in the stored list of shown tags. The tag is then appended with a comma, so the next
     * call finds it and skips the dialog.
     */
    private fun showPhotoGuide() {
        val lastTag = Prefs.get(requireContext(), u43bu448u438_2.амикоки(""), "").toString()
        val shownTags = Prefs.get(requireContext(), u43bu448u438_2.амикоки(""), "").toString()
        if (!shownTags.split(u43bu448u438_2.амикоки("")).contains(lastTag)) {
            when (lastTag) {
                u43bu448u438_2.амикоки("") -> PhotoGuideDialog(requireContext(), R.drawable.img3).show()
                u43bu448u438_2.амикоки("") -> PhotoGuideDialog(requireContext(), R.drawable.img4).show()
                u43bu448u438_2.амикоки("") -> PhotoGuideDialog(requireContext(), R.drawable.img5).show()
                u43bu448u438_2.амикоки("") -> PhotoGuideDialog(requireContext(), R.drawable.img6).show()
                u43bu448u438_2.амикоки("") -> PhotoGuideDialog(requireContext(), R.drawable.img7).show()
            }
        }
        if (!shownTags.split(u43bu448u438_2.амикоки("")).contains(lastTag)) {
            val updatedTags = shownTags + "," + lastTag
            Prefs.put(requireContext(), u43bu448u438_2.амикоки(""), updatedTags)
        }
    }

    /**
     * Shows the newest media file as the thumbnail, or the placeholder drawable when there is
     * none. The placeholder is set in a Main-dispatched coroutine because this is also called from
     * an IO coroutine.
     */
    private fun setLastPictureThumbnail() {
        val last = getMediaFiles().lastOrNull()
        if (last != null) {
            setThumbnail(this, last.uri)
        } else {
            lifecycleScope.launch(Dispatchers.Main) {
                thumbnailView?.setImageResource(R.drawable.apt)
            }
        }
    }

    private fun doTakePicture(fragment: CameraFragment) = fragment.capturePhoto()

    /**
     * The capture runs in a main-thread coroutine tied to the fragment lifecycle, so it is dropped
     * if that lifecycle has ended.
     */
    private fun takePicture(): Job = lifecycleScope.launch(Dispatchers.Main) {
        doTakePicture(this@CameraFragment)
    }

    /**
     * Runs only after cameraProvider is set, because the extensions manager is built from it; the
     * result is applied later on the main thread.
     */
    private fun initExtensions() {
        val context = requireContext()
        val cameraProvider = cameraProvider ?: return
        val extensionsManagerFuture = ExtensionsManager.getInstanceAsync(context, cameraProvider)
        extensionsManagerFuture.addListener({
            applyExtensions(extensionsManagerFuture, this@CameraFragment)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    private fun setThumbnail(fragment: CameraFragment, uri: Uri) {
        fragment.loadThumbnail(uri)
    }

    /**
     * The display id is read here because the view is attached by the time this posted call runs.
     * The thumbnail query runs on Dispatchers.IO while the provider loads.
     */
    private fun onPreviewReady(fragment: CameraFragment, previewView: PreviewView) {
        fragment.displayId = previewView.display.displayId
        // Initialize Camera Provider
        fragment.initCameraProvider()
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            loadLastThumbnailOf(fragment)
        }
    }

    private fun loadLastThumbnailOf(fragment: CameraFragment) {
        fragment.setLastPictureThumbnail()
    }

    /**
     * The listener runs only after the future has completed, so get() returns at once; an
     * interruption or a failed future shows a toast and stops setup.
     */
    private fun onCameraProviderReady(
        fragment: CameraFragment, future: ListenableFuture<ProcessCameraProvider>,
        previewView: PreviewView
    ) {
        try {
            fragment.cameraProvider = future.get()
        } catch (e: InterruptedException) {
            ToastUtils.showToast(
                fragment.requireContext(), u43bu448u438_2.амикоки("")
            )
            return
        } catch (e: ExecutionException) {
            ToastUtils.showToast(
                fragment.requireContext(), u43bu448u438_2.амикоки("")
            )
            return
        }
        // Get screen metrics used to setup camera for full screen resolution
        val metrics = DisplayMetrics().also { previewView.display.getRealMetrics(it) }
        val screenAspectRatio = fragment.calcAspectRatio(metrics.widthPixels, metrics.heightPixels)
        val rotation = previewView.display.rotation
        // Camera Provider should not be null here.
        val cameraProvider: ProcessCameraProvider = fragment.cameraProvider ?: return
        fragment.preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        fragment.imageCapture = ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setFlashMode(ImageCapture.FLASH_MODE_OFF).setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).build()
        // Extension setup is asynchronous; if it finishes after bindCamera below, its selector is
        // used only on a later bind.
        fragment.initExtensions()
        val imageAnalysis = ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation).setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
        if (fragment.config?.isScanQrCodeMode == true) {
            fragment.setQRCodeAnalyzer(imageAnalysis)
        }
        fragment.imageAnalysis = imageAnalysis
        // Unbinding first releases any use cases from an earlier bind before the new set is bound.
        cameraProvider.unbindAll()
        fragment.bindCamera(cameraProvider, previewView)
    }

    private fun applyExtensions(
        extensionsManagerFuture: ListenableFuture<ExtensionsManager>,
        fragment: CameraFragment
    ) {
        // get() does not block here because this runs from the future's completion listener.
        val extensionsManager = extensionsManagerFuture.get() ?: return
        if (fragment.extensionEnabled) {
            fragment.cameraSelector = extensionsManager.getExtensionEnabledCameraSelector(fragment.defaultCameraSelector, ExtensionMode.HDR)
        }
    }
}
