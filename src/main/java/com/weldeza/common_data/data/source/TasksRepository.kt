package com.weldeza.common_data.data.source

/** The data source the view models share; the screens ask it for nothing yet. */
class TasksRepository
