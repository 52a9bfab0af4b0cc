/*
 * Builds view models that need a repository: create instantiates the requested class through its
 * no-argument constructor and passes the repository given to the factory to each instance through
 * initRepository.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.weldeza.common_data.data.source.TasksRepository;
import com.weldeza.common_data.viewmodel.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;

public final class RepositoryViewModelFactory implements ViewModelProvider.Factory {

    public final TasksRepository repository;

    public RepositoryViewModelFactory(TasksRepository repository) {
        Intrinsics.checkNotNullParameter(
            repository,
            Strings.decode("")
        );
        this.repository = repository;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            Intrinsics.checkNotNullParameter(
                modelClass,
                Strings.decode("")
            );
            ViewModel instance = modelClass.newInstance();
            // Only BaseViewModel subclasses are accepted; any other class throws
            // IllegalStateException after it has been instantiated.
            if (instance instanceof BaseViewModel) {
                ((BaseViewModel) instance).initRepository(repository);
            } else {
                throw new IllegalStateException(Strings.decode(""));
            }
            return (T) instance;
        } catch (Throwable thrown) {
            // Every failure, including checked reflection exceptions from newInstance, leaves
            // create unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        // The cast to E is unchecked and erased, so the original throwable propagates as it is,
        // and the return type lets callers write throw rethrow(...).
        throw (E) thrown;
    }
}
