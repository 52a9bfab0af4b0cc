/*
 * Gives view models a repository injected after construction.
 */
package com.weldeza.common_data.viewmodel

import androidx.lifecycle.ViewModel
import com.weldeza.common_data.data.source.TasksRepository

/** Base of the Mine page's view models: they get the app's repository from the factory. */
abstract class BaseViewModel : ViewModel() {
    /**
     * Null until initRepository runs; the private setter keeps outside code from changing it.
     */
    var repository: TasksRepository? = null
        private set

    fun initRepository(repository: TasksRepository) {
        this.repository = repository
    }
}
