package app.result;

import android.view.View;

import com.weldeza.stepcount.wp.permission.BasePermissionManagerActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PermissionActivity2 extends BasePermissionManagerActivity {

    public Map<Integer, View> viewCache2;

    public PermissionActivity2() {
        this.viewCache2 = new LinkedHashMap<>();
    }

    @Override
    public View findCachedView(int view) {
        Map<Integer, View> viewCache2 = this.viewCache2;
        View cachedView2 = viewCache2.get(view);
        if (cachedView2 == null) {
            cachedView2 = findViewById(view);
            if (cachedView2 != null) {
                viewCache2.put(view, cachedView2);
            }
            else {
                cachedView2 = null;
            }
        }
        return cachedView2;
    }

}
