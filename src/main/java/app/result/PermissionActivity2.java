/*
 * A permission screen built on BasePermissionManagerActivity that adds only an id-to-view cache
 * behind its override of findCachedView.
 */
package app.result;

import android.view.View;

import com.weldeza.stepcount.wp.permission.BasePermissionManagerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionActivity2 extends BasePermissionManagerActivity {

    /**
     * Holds only views that were found, keyed by id.
     */
    public Map<Integer, View> viewCache;

    public PermissionActivity2() {
        this.viewCache = new LinkedHashMap<>();
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View cachedView = viewCache.get(id);
        // Misses are not cached, so a missing id returns null and is looked up again on every
        // call.
        if (cachedView == null) {
            cachedView = findViewById(id);
            if (cachedView != null) {
                viewCache.put(id, cachedView);
            }
            else {
                cachedView = null;
            }
        }
        return cachedView;
    }

}
