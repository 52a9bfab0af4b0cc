/*
 * Schedules delayed work on one main-thread Handler shared by all callers, and lets a caller
 * withdraw it through the same lambda.
 */
package com.weldeza.stepcount.tools

import android.os.Handler
import android.os.Looper
import androidx.core.os.HandlerCompat

private val mainHandler = Handler(Looper.getMainLooper())

/** Runs [block] on the main thread after [delay] ms; the block itself is the token that cancels it. */
fun runDelayed(delay: Long, block: () -> Unit) {
    // The wrapping lambda is what runs, but removal matches the token. So cancelCallback must be
    // called on this very block instance; a distinct lambda cancels nothing.
    HandlerCompat.postDelayed(mainHandler, { block() }, block, delay)
}

fun postDelayed(delay: Long, block: () -> Unit) = runDelayed(delay, block)

/** Drops this block's pending runs. */
fun (() -> Unit).cancelCallback() {
    mainHandler.removeCallbacksAndMessages(this)
}
