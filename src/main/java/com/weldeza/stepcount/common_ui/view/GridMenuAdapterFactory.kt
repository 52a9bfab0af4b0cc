/*
 * A singleton function object; each call builds a new ImageListAdapter.
 */
package com.weldeza.stepcount.common_ui.view

import app.ui.main.adapter.ImageListAdapter

object GridMenuAdapterFactory : () -> ImageListAdapter {
    override fun invoke(): ImageListAdapter {
        return ImageListAdapter()
    }
}
