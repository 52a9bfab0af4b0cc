package app.tasks.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.viewmodel.RepositoryViewModelFactory
import com.weldeza.common_data.data.source.TasksRepository

/** Hands the screens the factory that builds their view models on the one repository. */
object TasksInjection {
    private val repository by lazy { TasksRepository() }

    @JvmStatic
    fun provideFactory(context: Context): ViewModelProvider.Factory = RepositoryViewModelFactory(repository)

    @JvmStatic
    fun provideViewModelFactory(context: Context): ViewModelProvider.Factory = provideFactory(context)
}
