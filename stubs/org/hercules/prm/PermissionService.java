// Stand-in for the permission SDK's bound service: answers each request with what is granted already.
package org.hercules.prm;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Unregistered request ids are dropped; each callback fires once, to deny with the ungranted names
 * if any, else to accept.
 */
public class PermissionService extends Service {
    private final HashMap<Long, IResultCallback> callbacks = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return new IServerBinder.Stub() {
            @Override
            public void registerCallback(long requestId, IResultCallback callback) {
                callbacks.put(requestId, callback);
            }

            @Override
            public void requestpermission(long requestId, String[] permissions) throws RemoteException {
                List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
                for (String p : permissions) (checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED ? granted : denied).add(p);
                IResultCallback callback = callbacks.remove(requestId);
                if (callback == null) return;
                if (denied.isEmpty()) callback.accept(granted.toArray(new String[0]));
                else callback.deny(denied.toArray(new String[0]));
            }
        };
    }
}
