/*
 * Extends MainActivity with a per-instance map from view id to View, so repeated lookups of one id
 * skip the view-hierarchy search after the first hit.
 */
package app.result;

import android.os.Bundle;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.main.MainActivity;

public final class CachedViewActivity
extends MainActivity {
    public Map<Integer, View> cachedViews = new LinkedHashMap<Integer, View>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // Looks a view up by id and caches it once found.
    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this.cachedViews;
        View view = cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            // Only found views are stored, so an absent id is searched again on every call.
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
