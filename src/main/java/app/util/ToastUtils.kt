package app.util

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context, text: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(context, text, duration).show()
    }
}
