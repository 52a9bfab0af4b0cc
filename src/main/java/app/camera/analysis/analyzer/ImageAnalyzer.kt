/*
 * Implements a CameraX analyzer. Each frame's first plane is copied into a byte array, wrapped as
 * a zxing luminance source and passed to scan. scan decodes at most one QR code and always calls
 * the listener, with an empty list when none is found.
 */
package app.camera.analysis.analyzer

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.LuminanceSource
import com.google.zxing.NotFoundException
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/** Decodes QR codes from the camera frames (zxing) and hands the codes found, with the frame size, to the listener. */
class ImageAnalyzer(private val listener: (List<Result>, Int, Int) -> Unit) : ImageAnalysis.Analyzer {
    private val reader = QRCodeReader()

    override fun analyze(image: ImageProxy) {
        try {
            val plane = image.planes[0]
            val buffer = plane.buffer
            // The bytes are copied out because the frame's buffer is released when the image is
            // closed in the finally block.
            val data = ByteArray(buffer.remaining()).also { buffer.get(it) }
            // Only plane 0, the luminance plane of a YUV frame, is used. Passing rowStride as the
            // data width with a crop at the real width lets padded rows be read: rowStride 1088
            // for a 1080-wide frame.
            scan(PlanarYUVLuminanceSource(data, plane.rowStride, image.height, 0, 0, image.width, image.height, false),
                image.width, image.height)
        } finally {
            // Closing in finally lets CameraX deliver the next frame even if scan throws.
            image.close()
        }
    }

    /** Decodes one frame's luminance; no code in it is not an error. */
    fun scan(source: LuminanceSource, width: Int, height: Int) {
        val result = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: NotFoundException) {
            null
        } catch (e: com.google.zxing.ReaderException) {
            null
        } finally {
            // reset clears the reader's state whether or not decoding succeeded, so every frame
            // starts fresh.
            reader.reset()
        }
        listener(if (result == null) emptyList() else listOf(result), width, height)
    }
}
