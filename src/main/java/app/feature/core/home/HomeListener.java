/*
 * Adapts the list callback to a stored Kotlin action. Name refreshes go to the interface's shared
 * default logic, and list refreshes pass the action, list and grant flag on to HomeFragment.
 */
package app.feature.core.home;

import com.weldeza.stepcount.home.HomeFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.callback.ListCallbackDefaults;
import app.common.callback.ListCallback;

public final class HomeListener implements ListCallback {

    private final Function0<Unit> action;

    public HomeListener(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void refreshNames(List<String> list, boolean allGranted) {
        ListCallbackDefaults.refreshNames(this, list, allGranted);
    }

    @Override
    public final void refreshList(List list, boolean allGranted) {
        HomeFragment.onListRefreshed(this.action, list, allGranted);
    }
}
