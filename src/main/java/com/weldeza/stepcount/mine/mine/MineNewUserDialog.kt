/*
 * Shows a dialog that cannot be dismissed by back or an outside touch and closes itself when a
 * countdown ends. Each way out runs one callback and then calls dismiss: confirm and cancel run
 * confirmCallback, while a tap on the countdown label or the timer's end runs timeoutCallback. The
 * timer is created in onCreate and is cancelled in dismiss.
 */
package com.weldeza.stepcount.mine.mine

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.bridge.api.AppLogger
import app.bridge.api.image.ResultNavigator
import app.bridge.api.registry.ServiceManager
import app.ui.common.DrawableResIds
import app.ui.common.LayoutResIds
import app.ui.common.ViewIds
import app.ui.timer.TickCountdownTimer
import app.autostart.util.Strings
import app.ui.dialog.SizedDialog

class MineNewUserDialog(
    context: Context,
    private val confirmCallback: () -> Unit,
    private val timeoutCallback: () -> Unit,
) : SizedDialog(
    context,
    LayoutInflater.from(context)
        .inflate(LayoutResIds.mineNewUserDialog, FrameLayout(context)),
    -1,
    -1,
) {
    /**
     * Kept so dismiss can cancel the timer; it is null before the countdown starts and after
     * dismiss.
     */
    private var countDownTimer: TickCountdownTimer? = null

    override fun dismiss() {
        super.dismiss()
        // Cancelling here stops the finish callback from running timeoutCallback after a button
        // has already closed the dialog; the null check lets the second dismiss from the finish
        // path pass.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        AppLogger.logEvent(Strings.decode(""))

        val resultNavigator = ServiceManager.getService(ResultNavigator::class.java)
        // Only the icon changes here; otherwise the layout's own image stays.
        if (resultNavigator.isShowing()) {
            findViewById<ImageView>(ViewIds.ivIcon).setImageResource(DrawableResIds.iconShowing)
        }

        findViewById<ImageView>(ViewIds.ivConfirm)?.setOnClickListener {
            confirmCallback()
            dismiss()

            AppLogger.logDetailedEvent(
                Strings.decode(""),
                null, null, Strings.decode("")
            )
        }
        // A tap on the countdown label takes the same path as the timer running out.
        findViewById<TextView>(ViewIds.tvCountdown)?.setOnClickListener {
            timeoutCallback()
            dismiss()

            AppLogger.logDetailedEvent(
                Strings.decode(""),
                null, null, Strings.decode("")
            )
        }
        // This runs the same callback as confirm but logs no event.
        findViewById<TextView>(ViewIds.tvCancel)?.setOnClickListener {
            confirmCallback()
            dismiss()
        }

        startCountDown()
    }

    // Six-second countdown that updates the label every second and runs the timeout callback when it ends.
    fun startCountDown() {
        // Runs for 6000 ms and ticks every 1000 ms; each tick writes the timer's value into the
        // countdown label.
        countDownTimer = TickCountdownTimer(
            6000,
            1000,
            {
                findViewById<TextView>(ViewIds.tvCountdown)?.apply {
                    text = Strings.decode("") + it + ""
                }
            },
            {
                AppLogger.logDetailedEvent(
                    Strings.decode(""),
                    null, null, Strings.decode("")
                )

                timeoutCallback()
                dismiss()
            }
        )

        countDownTimer?.start()
    }
}
