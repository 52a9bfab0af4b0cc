/*
 * A lazily loaded fragment with a fixed layout and no view setup, holding a map of views that is
 * emptied whenever its view is destroyed.
 */
package app.feature.core.home;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.LazyLoadFragment;

public final class ViewCacheFragment extends LazyLoadFragment {
    /**
     * The map keeps insertion order. It is public, and this class only clears it and never fills
     * it.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public int getLayoutId() {
        return LayoutIds.FRAGMENT_VIEW_CACHE;
    }

    @Override
    public void initViews(Bundle bundle) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
