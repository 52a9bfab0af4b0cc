/*
 * A dialog that can't be cancelled, with two buttons; each button closes it and reports a yes or
 * no to the listener.
 */
package app.core.ui.common.consent

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.ui.dialog.SizedDialog
import com.hxandroid.scanaccts.R

/**
 * Asked once more after the terms were refused: agree goes on, refuse again leaves the app.
 * The answer is passed to the listener after the dialog is dismissed.
 */
class ConsentRetryDialog(context: Context, private val listener: (Boolean) -> Unit) :
    SizedDialog(context, LayoutInflater.from(context).inflate(R.layout.dialog_consent_retry, FrameLayout(context)), FrameLayout.LayoutParams.MATCH_PARENT) {

    init {
        // Back presses and taps outside are turned off, so the two buttons are the only way out.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The buttons are found in the inflated layout, which inflate attaches to the new
        // FrameLayout because it gets a non-null root.
        contentView.findViewById<TextView>(R.id.consent_retry_accept).setOnClickListener { answer(true) }
        contentView.findViewById<TextView>(R.id.consent_retry_reject).setOnClickListener { answer(false) }
    }

    private fun answer(agreed: Boolean) {
        // dismiss runs before the listener, so a listener that finishes the activity or opens
        // another dialog finds this one already closed.
        dismiss()
        listener(agreed)
    }
}
