package core.permission.api;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/** Smallest compiling form (the permissions area writes the request flow): reports at once whether all are granted, else asks. */
public final class PermissionRequest {
    public interface Listener {
        void onResult(PermissionRequest request, boolean granted);
    }

    private final Fragment fragment;
    private String[][] groups = new String[0][];

    private PermissionRequest(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PermissionRequest from(Fragment fragment) {
        return new PermissionRequest(fragment);
    }

    public PermissionRequest requestGroups(String[][] groups) {
        this.groups = groups;
        return this;
    }

    public void setListener(Listener listener) {
        boolean granted = true;
        for (String[] group : groups)
            for (String p : group)
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), p) != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    fragment.requestPermissions(group, 1);
                }
        listener.onResult(this, granted);
    }
}
