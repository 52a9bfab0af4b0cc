/*
 * Shows a loading dialog that the user cannot cancel, with an optional message placed into its
 * text view. show() skips a second show and, when autoDismiss is set, passes closeCallback to
 * runDelayed. Each dismissal reaches onDismiss, which passes that same stored lambda to
 * cancelCallback and then runs the caller's dismissCallback.
 */
package com.weldeza.stepcount.common_ui.widget.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.R
import app.ui.dialog.SizedDialog
import com.weldeza.stepcount.tools.cancelCallback
import com.weldeza.stepcount.tools.runDelayed

class LoadingDialog @JvmOverloads constructor(
    context: Context,
    var message: String? = null,
    private val dismissCallback: (() -> Unit)? = null,
    private val autoDismiss: Boolean = false
) : SizedDialog(context, LayoutInflater.from(context).inflate(R.layout.layout_loading_dialog, FrameLayout(context)), -1, -2, 0, 0.3F), DialogInterface.OnDismissListener {

    /**
     * Kept as a field so runDelayed and cancelCallback get the same lambda instance; the isShowing
     * check means a late run after a manual dismiss does nothing.
     */
    private val closeCallback:(() -> Unit) = {
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        setOnDismissListener(this)
        // Called only from onCreate, so changing message after the first show does not update the
        // text; a null or empty message leaves the layout's own text.
        updateMessage()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        closeCallback.cancelCallback()
        dismissCallback?.invoke()
    }

    override fun show() {
        if (!isShowing) {
            super.show()
            if (autoDismiss) {
                // Close the dialog on its own after five seconds
                runDelayed(5000L, closeCallback)
            }
        }
    }

    private fun updateMessage() {
        if (!TextUtils.isEmpty(message)) {
            findViewById<TextView>(R.id.database).text = message
        }
    }

    companion object

}
