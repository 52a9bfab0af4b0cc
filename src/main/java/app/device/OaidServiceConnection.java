/*
 * Puts a device identifier and a limit flag into static fields. fetchServiceId tries
 * AdvertisingIdReader first. If that gives no id, it calls bindOaidService, which binds to an
 * outside service when that service's package is installed and enabled, and otherwise stores a
 * decoded fallback. Once bound, onServiceConnected runs both binder queries and unbinds right
 * away. The results are static, so every instance sees them, and a later fetch with a non-empty id
 * does nothing.
 */
package app.device;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;
import android.text.TextUtils;

import app.autostart.util.Strings;

public class OaidServiceConnection implements ServiceConnection {

    /**
     * Shared by all instances; fetchServiceId returns early whenever this field is non-empty.
     */
    public static String serviceId;
    public static boolean isLimitEnabled;

    public final Context context;
    /**
     * Volatile, so a binder set in the connection callback is seen by whichever thread queries; it
     * is null when not connected.
     */
    public volatile IBinder binder;

    public OaidServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        binder = iBinder;
        // Both queries run inside the callback and unbind follows at once, so each bind gives
        // exactly one reading.
        serviceId = queryIdFromService();
        isLimitEnabled = queryBooleanFlag();
        unbind();
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        binder = null;
    }

    public boolean queryBooleanFlag() {
        if (binder != null) {
            Parcel dataInput = Parcel.obtain();
            Parcel dataOutput = Parcel.obtain();
            try {
                // The interface token must come first, because the remote side checks it before
                // reading any arguments; the int 1 follows it.
                dataInput.writeInterfaceToken(Strings.decode(""));
                dataInput.writeInt(1);
                binder.transact(2, dataInput, dataOutput, 0);
                // Rethrows an exception the remote side reported; the catch then turns it into
                // false, and any non-zero reply means true.
                dataOutput.readException();
                return dataOutput.readInt() != 0;
            } catch (Exception exception) {
                return false;
            } finally {
                // Both parcels go back to the pool on every path, including the returns inside the
                // try.
                dataOutput.recycle();
                dataInput.recycle();
            }
        }
        return false;
    }

    public String queryIdFromService() {
        if (binder != null) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            String id = null;
            try {
                data.writeInterfaceToken(Strings.decode(""));
                binder.transact(1, data, reply, 0);
                reply.readException();
                id = reply.readString();
            } catch (Exception e) {
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception ignored) {
                }
                // Errors give null after the parcels are recycled; any other Throwable is rethrown
                // after the same recycling.
                return null;
            } catch (Throwable th) {
                try {
                    reply.recycle();
                    data.recycle();
                } catch (Exception ignored) {
                }
                throw th;
            }
            try {
                reply.recycle();
                data.recycle();
            } catch (Exception ignored) {
            }
            return id;
        }
        return null;
    }

    public final boolean isPackageEnabled(Context context, String targetPackage) {
        PackageManager packageManager = context.getPackageManager();
        try {
            return packageManager.getApplicationInfo(targetPackage, 0).enabled;
        } catch (Exception e) {
            return false;
        }
    }

    public final void bindOaidService() {
        String encodedFallback;
        if (InstalledPackages.isPackageInstalled(context, Strings.decode("")) && isPackageEnabled(context, Strings.decode(""))) {
            Intent intent = new Intent(Strings.decode(""));
            intent.setPackage(Strings.decode(""));
            encodedFallback = "";
            try {
                // On success the method returns here, and the result arrives later in
                // onServiceConnected. A false return from bindService also returns here and leaves
                // serviceId unchanged.
                context.getApplicationContext().bindService(intent, this, Context.BIND_AUTO_CREATE);
                return;
            } catch (Exception exception) {
            }
        } else {
            encodedFallback = "";
        }
        // reached when the service is unavailable or binding failed
        serviceId = Strings.decode(encodedFallback);
    }

    public void fetchServiceId() {
        if (TextUtils.isEmpty(serviceId)) {
            AdvertisingIdReader reader = new AdvertisingIdReader();
            // A successful read with an empty id still falls through to binding.
            if (reader.loadAdvertisingInfo(context)) {
                serviceId = reader.advertisingId;
                isLimitEnabled = reader.limitTracking;
                if (!TextUtils.isEmpty(serviceId)) {
                    return;
                }
            }
            bindOaidService();
        }
    }

    public final void unbind() {
        try {
            // Unbinding a connection that isn't bound throws; that exception is ignored here.
            context.getApplicationContext().unbindService(this);
        } catch (Exception ignored) {
        }
    }
}
