/*
 * Keeps the Application handed to init and answers isShown with false for every context, so
 * callers checking it always take the not-shown branch.
 */
package com.weldeza.stepcount.project.fornax

import android.app.Application
import android.content.Context

/**
 * The fornax page: while it is shown, the start leaves the ads unbound. Nothing in the
 * program opens that page, so it is never shown. Reached as FornaxManager.INSTANCE and .instance.
 */
object FornaxManager {
    val instance get() = this

    private var application: Application? = null

    fun init(app: Application) {
        application = app
    }

    fun isShown(context: Context): Boolean = false
}
