package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import com.weldeza.common_data.data.source.TasksRepository

/** View model base: the factory hands it the repository. */
open class BaseViewModel : ViewModel() {
    var repository: TasksRepository? = null

    fun initRepository(repository: TasksRepository) {
        this.repository = repository
    }
}
