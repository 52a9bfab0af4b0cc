// Stand-in for the permission SDK's service interface (an AIDL interface); in-process only.
package org.hercules.prm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IServerBinder extends IInterface {
    void registerCallback(long requestId, IResultCallback callback) throws RemoteException;

    void requestpermission(long requestId, String[] permissions) throws RemoteException;

    abstract class Stub extends Binder implements IServerBinder {
        public static IServerBinder asInterface(IBinder binder) {
            // Remote binders give null here; AIDL-generated stubs return a proxy instead.
            return binder instanceof IServerBinder ? (IServerBinder) binder : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
