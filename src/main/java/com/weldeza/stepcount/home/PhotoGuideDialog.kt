/*
 * Shows a dialog that the user cannot cancel, holding a caller-chosen guide image and a close
 * button. onCreate sets the image and makes the button dismiss the dialog. The dialog is its own
 * dismiss listener, so each dismissal passes the stored dismissCallback lambda to cancelCallback.
 */
package com.weldeza.stepcount.home

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import app.feature.core.home.LayoutIds
import app.feature.core.home.ViewIds
import app.result.RoundedImageView
import app.ui.dialog.SizedDialog
import com.weldeza.stepcount.tools.cancelCallback

class PhotoGuideDialog(
    context: Context,
    private val imageResId: Int
) : SizedDialog(context, LayoutInflater.from(context).inflate(LayoutIds.dialogPhotoGuide, FrameLayout(context)), -1, -2, 0, 0.3F), DialogInterface.OnDismissListener {

    private val dismissCallback:(() -> Unit) ={
        if (isShowing) {
            this.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        // With outside touches and back presses both turned off, the close button is the only way
        // to close the dialog from its own UI.
        setCancelable(false)
        this.setOnDismissListener(this)

        findViewById<RoundedImageView>(ViewIds.guideImage).setImageResource(imageResId)

        findViewById<TextView>(ViewIds.closeButton).setOnClickListener {
            this.dismiss()
        }
    }

    override fun onDismiss(dialog: DialogInterface?) {
        dismissCallback.cancelCallback()
    }
}
