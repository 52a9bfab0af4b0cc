/*
 * Parses the result JSON and returns its landmark; bad JSON or a missing result gives null instead
 * of throwing.
 */
package app.result

import app.web.http.GsonUtils
import com.weldeza.stepcount.home.data.SignResultEntity

/** The landmark found in the picture. */
class SignResultActivity : WordResultActivity() {
    override fun parse(result: String): String? =
        runCatching { GsonUtils.fromJson(result, SignResultEntity::class.java).result?.landmark }.getOrNull()
}
