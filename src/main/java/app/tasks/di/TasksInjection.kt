/*
 * Builds a ViewModel factory backed by a new TasksRepository on every call.
 */
package app.tasks.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.RepositoryViewModelFactory
import com.weldeza.common_data.data.source.TasksRepository

/** Hands out the view-model factory (one repository per call). */
object TasksInjection {
    /**
     * Passes the application context, not the context the caller supplied.
     */
    @JvmStatic
    fun provideFactory(context: Context): ViewModelProvider.Factory =
        RepositoryViewModelFactory(TasksRepository(context.applicationContext))

    /**
     * An alias of provideFactory, so it also builds a new repository each time.
     */
    @JvmStatic
    fun provideViewModelFactory(context: Context): ViewModelProvider.Factory = provideFactory(context)
}
