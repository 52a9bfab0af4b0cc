/*
 * A base for result pages that sends the cropped image either to a local counter or to a remote
 * recognizer. It then reports back on the main thread through the open hooks. Subclasses fill in
 * the layout and the hooks. Saving first asks for storage permission on older systems and resumes
 * once the permission result comes back.
 */
package com.weldeza.stepcount.home

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.autostart.util.Strings
import app.bridge.api.image.ImageHolder
import app.camera.cache.BitmapSaver
import app.core.camera.scan.listener.AiResultListener
import app.util.ToastUtils
import com.weldeza.bridge.home.CameraConfig
import com.weldeza.stepcount.home.data.AiResult
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * The result pages' base: uploads the cropped image (ImageHolder.banner) to the recognition service (the
 * "server/recognize" setting) and hands its JSON to reportResultText, or, for a counting type, has it counted
 * (BitmapSaver) and hands the boxed image and the count to reportCount; saves the image with permission.
 */
open class CommonResultActivity : AppCompatActivity() {
    var cameraConfig: CameraConfig? = null
    private var pendingSave: Bitmap? = null
    private val saver by lazy { BitmapSaver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before initData, which needs the result page's type.
        cameraConfig = intent.getSerializableExtra(Strings.decode("")) as? CameraConfig
        setContentView(getLayoutId())
        initViews()
        // Runs after setContentView and initViews, so the hooks it calls can use the views.
        initData()
    }

    open fun getLayoutId(): Int = 0

    open fun initViews() {}

    open fun initData() {
        val bitmap = ImageHolder.instance.banner
        val type = cameraConfig?.resultPage?.type
        // With no image or type, the page still leaves its loading state and gets a null result.
        if (bitmap == null || type == null) {
            onDataLoaded()
            reportResultText(null)
            return
        }
        showLoading()
        if (type.isAi()) {
            // Counting types are counted on the device, with the image capped at MAX_SIDE; nothing
            // is uploaded.
            saver.saveBitmapAsync(bitmap, MAX_SIDE, object : AiResultListener {
                override fun onStart() {}

                override fun onResult(arrayList: ArrayList<AiResult>?) {
                    // The result is dropped once the page is closing, so hooks never touch a dead
                    // activity.
                    if (isFinishing || isDestroyed) return
                    onDataLoaded()
                    // A null list ends loading without a count report.
                    if (arrayList != null) reportCount(drawBoxes(bitmap, arrayList), arrayList.size)
                }
            })
        } else {
            // recognize makes a blocking network call, so it runs off the main thread and posts
            // its result back.
            Thread {
                val text = recognize(bitmap, type.name)
                runOnUiThread {
                    if (!isFinishing && !isDestroyed) {
                        onDataLoaded()
                        reportResultText(text)
                    }
                }
            }.start()
        }
    }

    /**
     * Any failure, from a missing setting to a network error, becomes null through runCatching.
     */
    private fun recognize(bitmap: Bitmap, type: String): String? = runCatching {
        // A missing or malformed "server/recognize" property answers null without any request.
        val url = System.getProperty("server/recognize")?.toHttpUrlOrNull() ?: return null
        // The image is sent as JPEG at quality 90.
        val jpeg = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        // The type goes as a query parameter named by the enum, for example type=TYPE_PLANT, and
        // the body is Base64 text with no line breaks.
        val request = Request.Builder().url(url.newBuilder().addQueryParameter("type", type).build())
            .post(Base64.encodeToString(jpeg, Base64.NO_WRAP).toRequestBody()).build()
        // Only a 2xx answer gives its body; use closes the response either way.
        client.newCall(request).execute().use { if (it.isSuccessful) it.body?.string() else null }
    }.getOrNull()

    private fun drawBoxes(bitmap: Bitmap, results: List<AiResult>): Bitmap {
        // Canvas needs a mutable bitmap, so boxes are drawn on a copy and the original stays
        // unchanged.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
        val paint = Paint().apply { color = Color.RED; style = Paint.Style.STROKE; strokeWidth = 3f }
        val canvas = Canvas(copy)
        // Each result's rect is outlined in red, 3 pixels wide.
        results.forEach { canvas.drawRect(it.rect, paint) }
        return copy
    }

    open fun onDataLoaded() {}

    open fun reportResultText(result: String?) {}

    open fun reportCount(bitmap: Bitmap, number: Int) {}

    open fun showLoading() {}

    /** Saves the image to the app's pictures folder and tells the user where. */
    open fun saveImage(bitmap: Bitmap) {
        // getExternalFilesDir may return null when storage is unavailable, so internal files are
        // used instead.
        val dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: filesDir
        // The millisecond timestamp in the file name keeps repeated saves from overwriting each
        // other.
        val file = BitmapSaver.saveBitmap(bitmap, File(dir, "scan_" + System.currentTimeMillis() + ".jpg").absolutePath)
        ToastUtils.showToast(this, file.absolutePath)
    }

    fun saveWithPermission(bitmap: Bitmap) {
        // From Android Q on, the app's own pictures folder needs no permission, so saving is
        // immediate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            saveImage(bitmap)
        } else {
            // Held until the permission answer arrives.
            pendingSave = bitmap
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_SAVE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val bitmap = pendingSave
        // Cleared first, so a denied or different request never keeps the bitmap.
        pendingSave = null
        // Only the first grant result is checked, matching the single permission requested.
        if (requestCode == REQUEST_SAVE && bitmap != null && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            saveImage(bitmap)
        }
    }

    companion object {
        private const val REQUEST_SAVE = 7
        private const val MAX_SIDE = 1280
        /**
         * One client shared by every result page, so its connection pool is reused.
         */
        private val client = OkHttpClient()
    }
}
