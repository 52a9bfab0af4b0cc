package com.weldeza.common_data.data.source

import android.content.Context

/** The data the Mine page's view models share: the application context. */
class TasksRepository(val context: Context)
