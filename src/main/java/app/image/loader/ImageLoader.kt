/*
 * Wraps coil in a small builder. with starts an ImageRequest, the load, placeholder and error
 * calls fill its fields, and into passes them to coil's ImageView.load. If load was never called,
 * the data is null; placeholder and error stay 0 unless they are set.
 */
package app.image.loader

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import coil.load

/** Loads a picture into a view (coil underneath). */
object ImageLoader {
    @JvmStatic
    fun with(context: Context) = ImageRequest(context)
}

class ImageRequest(val context: Context) {
    private var data: Uri? = null
    private var placeholderRes = 0
    private var errorRes = 0

    fun load(uri: Uri) = apply { data = uri }
    fun placeholder(res: Int) = apply { placeholderRes = res }
    fun error(res: Int) = apply { errorRes = res }
    fun into(view: ImageView) {
        view.load(data) { placeholder(placeholderRes); error(errorRes) }
    }
}
