/*
 * Fills the text-result screen. The title comes from the camera config and the picture from
 * ImageHolder's banner. The body comes from the result JSON, whose words_result entries are joined
 * one per line.
 */
package app.result

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import app.bridge.api.image.ImageHolder
import app.web.http.GsonUtils
import com.hxandroid.scanaccts.R
import com.weldeza.stepcount.home.CommonResultActivity
import com.weldeza.stepcount.home.data.WordResultEntity

/** The words found in the picture, one a line. */
open class WordResultActivity : CommonResultActivity() {
    override fun getLayoutId(): Int = R.layout.scan_activity_text_result

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.scan_text_title).text = cameraConfig?.title
        findViewById<ImageView>(R.id.scan_text_image).setImageBitmap(ImageHolder.instance.banner)
    }

    override fun reportResultText(result: String?) {
        // A null result, or JSON that cannot be parsed, leaves the body null.
        findViewById<TextView>(R.id.scan_text_body).text = result?.let { parse(it) }
    }

    /**
     * Any exception gives null, and a missing words_result also gives null. Null words are
     * skipped, so entries hello, null, world give hello and world on two lines.
     */
    open fun parse(result: String): String? = runCatching {
        GsonUtils.fromJson(result, WordResultEntity::class.java).words_result?.mapNotNull { it.words }?.joinToString("\n")
    }.getOrNull()
}
