/*
 * Adds a deferred refresh to the base fragment. markNeedsLoad sets a flag, and onFragmentVisible
 * consumes it through scheduleRefresh. If the fragment is still visible after 100 ms, the posted
 * task makes the root view visible and requests layout.
 */
package app.ui.base;

import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import static app.autostart.util.Strings.decode;

public abstract class LazyLoadFragment extends BaseFragment {
    public boolean needsLoad;
    public Map<Integer, View> lazyViewCache;

    public LazyLoadFragment() {
        lazyViewCache = new LinkedHashMap<>();
    }

    public void markNeedsLoad() {
        needsLoad = true;
    }

    public final void scheduleRefresh() {
        // Clearing the flag before posting means repeated visible notifications schedule at most
        // one refresh per markNeedsLoad call.
        if (needsLoad && getRootView() != null) {
            needsLoad = false;
            View rootView = getRootView();
            Intrinsics.checkNotNull(rootView);
            // The task runs on the view's handler; refreshView re-checks the root view and the
            // hint because either may change within the 100 ms.
            rootView.postDelayed(() -> refreshView(LazyLoadFragment.this), 100);
        }
    }

    public static final void refreshView(LazyLoadFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, decode(""));
        if (fragment.getRootView() == null || !fragment.getUserVisibleHint()) return;
        View rootView = fragment.getRootView();
        Intrinsics.checkNotNull(rootView);
        rootView.setVisibility(View.VISIBLE);
        View rootView2 = fragment.getRootView();
        Intrinsics.checkNotNull(rootView2);
        rootView2.requestLayout();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        scheduleRefresh();
    }

    /**
     * Replaces the base behaviour, so only lazyViewCache is cleared here.
     */
    @Override
    public void clearViewCache() {
        lazyViewCache.clear();
    }
}
