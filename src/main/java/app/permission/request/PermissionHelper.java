/*
 * Checks a set of runtime permissions and reports the outcome to a target object, either through
 * its PermissionCallbacks methods or through methods marked with the Granted, Denied,
 * PartiallyGranted and SettingsRequired annotations. A request is set up with withPermissions and
 * withTarget and then run through request, which answers at once when nothing needs asking and
 * otherwise calls dispatchRequest. In the app's main process dispatchRequest starts a request
 * activity. In any other process it goes through a bound PermissionService, sharing one static
 * binder, a bind counter and a queue of requests made while binding is still under way. Results
 * come back through each instance's IResultCallback, which reports to the target and then releases
 * one bind count; the remaining methods open a screen chosen by device manufacturer, falling back
 * to openAppDetails.
 */
package app.permission.request;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.didiglobal.booster.instrument.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import org.hercules.prm.IResultCallback;
import org.hercules.prm.IServerBinder;
import org.hercules.prm.PermissionService;

import app.autostart.util.Strings;
import app.permission.request.annotation.Granted;
import app.permission.request.annotation.Denied;
import app.permission.request.annotation.PartiallyGranted;
import app.permission.request.annotation.SettingsRequired;

public class PermissionHelper
{
    /**
     * Number of callbacks registered with the service that have not yet reported; it goes up once
     * per registration and down once per result in unbindService, which unbinds when it reaches
     * zero.
     */
    public static AtomicInteger bindCount = new AtomicInteger(0);
    /**
     * Requests made while a bind was in progress; flushPending sends them once connected and
     * empties the list.
     */
    public static ArrayList<PermissionHelper.PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Callbacks of queued requests keyed by request time, read back by flushPending when it
     * registers each queued request.
     */
    public static HashMap<Long, IResultCallback> callbacks = new HashMap<>();
    /**
     * Used for permission checks and starting activities; bind and unbind go through its
     * application context.
     */
    public Context context;
    /**
     * Receives results, either as a PermissionCallbacks or as any object with annotated handler
     * methods.
     */
    public Object target;
    public String[] permissions;
    /**
     * When set, validatePermissions allows at most one permission and request checks the settings
     * case on permissions[0].
     */
    public boolean singleMode = false;
    /**
     * Only takes effect when the target implements PermissionCallbacks; then request shows a
     * rationale instead of dispatching.
     */
    public boolean rationaleRequired = false;
    /**
     * Passed to every invokeAnnotated call together with the annotation class.
     */
    public int requestCode = 0;
    /**
     * Filled by recordGranted with the permissions whose state is 0.
     */
    public HashMap<String, Boolean> grantedPermissions = new HashMap<>();
    /**
     * True from the moment dispatchRequest starts a bind until onServiceConnected; while true,
     * further requests are queued rather than binding again.
     */
    public static volatile boolean isBinding = false;
    /**
     * Id of this request, set in dispatchRequest and used as the key for the pending target, the
     * callback registration and the queue.
     */
    public long requestTime = 0L;
    /**
     * Binder stub handed to the service so it can report this request's result back from its own
     * process.
     */
    public IResultCallback callback = new IResultCallback.Stub()
    {
        @Override
        public void accept(String[] accepted)
        {
            // Failures in the target's handler are swallowed so that unbindService below still
            // runs and the bind count stays balanced.
            try
            {
                if (target instanceof PermissionCallbacks)
                {
                    // A PermissionCallbacks target whose getStatus is not 0 is not told about the
                    // grant.
                    if (((PermissionCallbacks) target).getStatus() == 0)
                    {
                        ((PermissionCallbacks) target).onGranted(accepted);
                    }
                } else
                {
                    // Targets without the interface get the method carrying Granted, selected
                    // together with requestCode.
                    PermissionUtils.invokeAnnotated(target, requestCode, Granted.class, accepted);
                }
            } catch (Exception e)
            {
            }
            unbindService();
        }

        @Override
        public void deny(String[] denied)
        {
            // Splits the denied permissions by state: state 1 goes to the partial list, any other
            // state to the denied list. Example: denied {A, B} with A in state 1 and B in state 2
            // gives onPartiallyGranted([A]) and then, if status allows, onDenied([B]).
            ArrayList<String> partialList = new ArrayList<>();
            ArrayList<String> deniedList = new ArrayList<>();
            int status = 0;
            for (String permission : denied)
            {
                if (PermissionUtils.getPermissionState(context, permission) == 1)
                {
                    partialList.add(permission);
                } else
                {
                    deniedList.add(permission);
                }
            }
            if (partialList.size() != 0)
            {
                if (target instanceof PermissionCallbacks)
                {
                    ((PermissionCallbacks) target).onPartiallyGranted(partialList.toArray(new String[partialList.size()]));
                    // The status read after onPartiallyGranted decides whether onDenied is called;
                    // it stays 0 when nothing was partial.
                    status = ((PermissionCallbacks) target).getStatus();
                } else
                {
                    PermissionUtils.invokeAnnotated(target, requestCode, PartiallyGranted.class, partialList.toArray(new String[partialList.size()]));
                }
            }
            if (deniedList.size() != 0)
            {
                if (target instanceof PermissionCallbacks)
                {
                    // A nonzero status from the partial step suppresses onDenied for interface
                    // targets; annotated targets get Denied regardless.
                    if (status == 0)
                    {
                        ((PermissionCallbacks) target).onDenied(deniedList.toArray(new String[deniedList.size()]));
                    }
                } else
                {
                    PermissionUtils.invokeAnnotated(target, requestCode, Denied.class, deniedList.toArray(new String[deniedList.size()]));
                }
            }
            // Each result, granted or denied, releases one bind count.
            unbindService();
        }
    };
    public ServiceConnection serviceConnection = new ServiceConnection()
    {
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            // The binder must be stored before flushPending, which sends queued requests through
            // it.
            setBinder(IServerBinder.Stub.asInterface(service));
            try
            {
                // Binding is over, so later requests go to the binder directly instead of the
                // queue.
                setBinding(false);
                getBindCount().incrementAndGet();
                // Only this request's callback is registered here; its permissions were put into
                // the bind intent's extras rather than sent with requestpermission.
                getBinder().registerCallback(requestTime, callback);
            } catch (RemoteException e)
            {
            } finally
            {
                // Runs in finally so queued requests are sent even if registering this callback
                // throws.
                flushPending();
            }
        }

        public void onServiceDisconnected(ComponentName name)
        {
            // With the binder gone, the next remote dispatchRequest binds again.
            setBinder(null);
        }
    };

    /**
     * Shared by every helper instance in the process; null while not connected.
     */
    public static IServerBinder binder;
    /**
     * Connection given to the last bindService call, kept so that whichever instance brings the
     * count to zero can unbind it.
     */
    public static ServiceConnection boundConnection;

    public PermissionHelper(Context context)
    {
        this.context = context;
    }

    /**
     * Start of the fluent setup; callers chain withPermissions and withTarget before request.
     */
    public static PermissionHelper create(Context context)
    {
        return new PermissionHelper(context);
    }

    /**
     * Returns the value it stores so a caller can assign and use it in one expression.
     */
    public static IServerBinder setBinder(IServerBinder newBinder)
    {
        binder = newBinder;
        return newBinder;
    }

    public static boolean setBinding(boolean binding)
    {
        isBinding = binding;
        return binding;
    }

    public static IServerBinder getBinder()
    {
        return binder;
    }

    public static AtomicInteger getBindCount()
    {
        return bindCount;
    }

    /**
     * Asks the platform directly for the permissions from an activity with the given request code.
     */
    public void requestPermissions(Activity activity, String[] permissions, int code)
    {
        ActivityCompat.requestPermissions(activity, permissions, code);
    }

    public void requestPermissions(Fragment fragment, String[] permissions, int code)
    {
        fragment.requestPermissions(permissions, code);
    }

    /**
     * Validation comes first because later steps iterate the array and index permissions[0].
     */
    public void request()
    {
        validatePermissions();
        // Runs before any branch, so grantedPermissions reflects the state before anything is
        // asked.
        recordGranted();
        // Before Build.VERSION_CODES.M permissions are granted at install time, so the target is
        // told everything is granted without asking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            try
            {
                if (target instanceof PermissionCallbacks)
                {
                    ((PermissionCallbacks) target).onGranted(permissions);
                } else
                {
                    PermissionUtils.invokeAnnotated(target, requestCode, Granted.class, permissions);
                }
            } catch (Exception e)
            {
            }
        } else
        {
            // Nothing missing means no prompt; an empty array also lands here because allGranted
            // returns true for it.
            if (allGranted(permissions))
            {
                try
                {
                    if (target instanceof PermissionCallbacks)
                    {
                        ((PermissionCallbacks) target).onGranted(permissions);
                    } else
                    {
                        PermissionUtils.invokeAnnotated(target, requestCode, Granted.class, permissions);
                    }
                } catch (Exception e)
                {
                }

            } else
            {
                // Annotated targets have no rationale hook, so for them the flag is ignored and
                // the request goes on.
                if (rationaleRequired && target instanceof PermissionCallbacks)
                {
                    ((PermissionCallbacks) target).showRationale(new RequestHandle()
                    {
                    });
                } else
                {
                    if (singleMode)
                    {
                        // In single mode a permission in state 0 is routed to settings rather than
                        // prompted again.
                        if (PermissionUtils.getPermissionState(context, permissions[0]) == 0)
                        {
                            if (target instanceof PermissionCallbacks)
                            {
                                ((PermissionCallbacks) target).openSettings(new RequestHandle()
                                {
                                });
                            } else
                            {
                                PermissionUtils.invokeAnnotated(target, requestCode, SettingsRequired.class, new RequestHandle()
                                {
                                });
                            }
                        } else
                        {
                            dispatchRequest();
                        }
                    } else
                    {
                        // With several permissions no settings check is made, even if some are in
                        // state 0.
                        dispatchRequest();
                    }
                }
            }
        }
    }

    // Starts the request activity in-process, or goes through the bound permission service otherwise.
    public final void dispatchRequest()
    {
        // Nanosecond elapsed time on newer API levels gives distinct ids to requests made in quick
        // succession; older levels use wall-clock milliseconds.
        this.requestTime = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1 ? SystemClock.elapsedRealtimeNanos() : System.currentTimeMillis();
        if (isMainProcess())
        {
            // The request activity gets only the time through the intent, so the target is parked
            // in this map under the same key for it to look up.
            PermissionRequestExtras.getPendingTargets().put(this.requestTime, target);
            Intent intent = new Intent();
            intent.setClass(this.context, ActivityProvider.getRequestActivityClass());
            intent.setPackage(this.context.getPackageName());
            intent.putExtra(PermissionRequestExtras.EXTRA_TIME, this.requestTime);
            intent.putExtra(PermissionRequestExtras.EXTRA_PERMISSIONS, this.permissions);
            // Needed because context may be an application context, which cannot start an activity
            // into an existing task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        } else
        {
            if (binder == null)
            {
                // A bind is already in flight, so this request waits in the queue with its
                // callback instead of starting a second bind.
                if (isBinding)
                {
                    callbacks.put(this.requestTime, this.callback);
                    this.queueRequest(this.requestTime, this.permissions);
                    return;
                }
                // Set before bindService so a request arriving before onServiceConnected queues
                // instead of binding twice.
                isBinding = true;
                Intent intent = new Intent();
                intent.setClass(this.context, PermissionService.class);
                Bundle bundle = new Bundle();
                bundle.putLong(PermissionRequestExtras.EXTRA_TIME, this.requestTime);
                bundle.putStringArray(PermissionRequestExtras.EXTRA_PERMISSIONS, this.permissions);
                intent.putExtras(bundle);
                // Binds through the application context so the connection is not tied to an
                // activity, and stores the connection in boundConnection for the later unbind.
                this.context.getApplicationContext().bindService(intent, boundConnection = this.serviceConnection, Context.BIND_AUTO_CREATE);
            } else
            {
                try
                {
                    // The count goes up before the callback is registered, so the decrement that
                    // follows its result has a matching increment.
                    bindCount.incrementAndGet();
                    // The callback is registered before the request is sent, so the service has a
                    // receiver when it answers.
                    binder.registerCallback(this.requestTime, this.callback);
                    binder.requestpermission(this.requestTime, this.permissions);
                } catch (RemoteException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns true for null or empty input; a single denied permission makes the whole check
     * false.
     */
    public final boolean allGranted(String[] permissionArray)
    {
        if (permissionArray == null)
        {
            return true;
        } else
        {
            for (String permission : permissionArray)
            {
                if (ContextCompat.checkSelfPermission(this.context, permission) == PackageManager.PERMISSION_DENIED)
                {
                    return false;
                }
            }
            return true;
        }
    }

    public final void recordGranted()
    {
        String[] current;
        if ((current = this.permissions) != null && current.length > 0)
        {
            for (String permission : current)
            {
                // Only state 0 is recorded; other states leave no entry at all rather than a false
                // one.
                if (PermissionUtils.getPermissionState(this.context, permission) == 0)
                {
                    this.grantedPermissions.put(permission, true);
                }
            }
        }
    }

    public PermissionHelper withPermissions(String[] permissionArray)
    {
        this.permissions = permissionArray;
        return this;
    }

    public PermissionHelper withTarget(Object newTarget)
    {
        this.target = newTarget;
        return this;
    }

    public final void validatePermissions()
    {
        // Fails on a missing array and, in single mode, on more than one permission; an empty
        // array passes in either mode.
        if (this.permissions == null)
        {
            throw new IllegalArgumentException(Strings.decode(""));
        } else if (this.singleMode && this.permissions.length > 1)
        {
            throw new IllegalArgumentException(Strings.decode(""));
        }
    }

    public final void queueRequest(long requestId, String[] permissionArray)
    {
        // The PendingRequest keeps the permissions; the matching callback is stored separately in
        // callbacks under the same id.
        pendingRequests.add(new PendingRequest(requestId, permissionArray));
    }

    // Sends the requests queued while the service was still binding.
    public final void flushPending()
    {
        // Each queued request counts one bind, has its stored callback registered and is then
        // sent, in that order.
        Iterator<PermissionHelper.PendingRequest> iterator = pendingRequests.iterator();
        while (iterator.hasNext())
        {
            PermissionHelper.PendingRequest request = iterator.next();
            try
            {
                bindCount.incrementAndGet();
                binder.registerCallback(request.requestId, callbacks.get(request.requestId));
                binder.requestpermission(request.requestId, request.permissions);
            } catch (RemoteException e)
            {
                e.printStackTrace();
            }
        }
        // Both collections are cleared together after the loop so ids and callbacks stay paired
        // for the next bind.
        callbacks.clear();
        pendingRequests.clear();
    }

    public final void unbindService()
    {
        // Only the call that brings the count to zero unbinds; earlier results leave the
        // connection up for requests still outstanding.
        if (bindCount.decrementAndGet() == 0)
        {
            this.context.getApplicationContext().unbindService(boundConnection);
            // Clearing the binder makes the next remote request start a new bind.
            binder = null;
        }
    }

    // Runs a shell command and returns the first line of its output.
    public final String readSystemProperty()
    {
        // The command run below is a decoded prefix followed by this key.
        String key = Strings.decode("");
        BufferedReader reader = null;
        try
        {
            Process process = Runtime.getRuntime().exec(Strings.decode("") + key);
            // Reads only the first line; readLine gives null when the command prints nothing, and
            // an IOException also yields null.
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e)
        {
            e.printStackTrace();
            return null;
        } finally
        {
            // Closes again in finally so the reader is released when readLine throws.
            if (reader != null)
            {
                try
                {
                    reader.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    public final boolean isMainProcess()
    {
        // The main process of an Android app is named after its package, so any other process name
        // means a secondary process.
        return this.context.getPackageName().equals(PermissionUtils.getProcessName());
    }

    public final boolean isActivity(Context c)
    {
        return c instanceof Activity;
    }

    /**
     * Uses pkg as the intent action with a component from decoded strings; a result is asked for
     * only from an Activity with exactly one request code, and any exception falls back to
     * openAppDetails.
     */
    public final void startIntentOrFallback(Context c, int[] requestCodes, String pkg)
    {
        try
        {
            Intent intent = new Intent(pkg);
            intent.setComponent(new ComponentName(Strings.decode(""), Strings.decode("")));
            if (isActivity(c) && requestCodes.length == 1)
            {
                ((Activity) c).startActivityForResult(intent, requestCodes[0]);
            } else
            {
                c.startActivity(intent);
            }
        } catch (Exception e)
        {
            openAppDetails(c, requestCodes);
        }

    }

    /**
     * Delegates straight to openAppDetails.
     */
    public final void openAppSettings(Context c, int[] requestCodes)
    {
        openAppDetails(c, requestCodes);
    }

    /**
     * Delegates straight to openAppDetails.
     */
    public final void openSettingsDefault(Context c, int[] requestCodes)
    {
        openAppDetails(c, requestCodes);
    }

    /**
     * Opens a screen addressed by a URI built from a decoded scheme and this context's package
     * name.
     */
    public final void openAppDetails(Context c, int... requestCodes)
    {
        Intent intent = new Intent(Strings.decode(""));
        intent.setData(Uri.fromParts(Strings.decode(""), c.getPackageName(), null));
        if (c instanceof Activity)
        {
            // 152 is used unless exactly one request code is given. Example: no codes or {1, 2}
            // gives 152, {7} gives 7.
            int code = 152;
            if (requestCodes.length == 1)
            {
                code = requestCodes[0];
            }

            ((Activity) c).startActivityForResult(intent, code);
        } else
        {
            // Without an Activity the screen has to start in a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            c.startActivity(intent);
        }

    }

    /**
     * Delegates straight to openAppDetails.
     */
    public final void openSettingsFallback(Context c, int[] requestCodes)
    {
        openAppDetails(c, requestCodes);
    }

    /**
     * Builds the intent from the first line returned by readSystemProperty, shows a tip and starts
     * it, falling back to openAppDetails.
     */
    public final void showToastAndStart(Context c, int[] requestCodes, String pkg)
    {
        String property;
        Intent intent = new Intent();
        // A null property equals neither value, so it enters this branch, matches none of the
        // three values below and ends in openAppDetails.
        if (!Strings.decode("").equals(property = this.readSystemProperty()) && !Strings.decode("").equals(property))
        {
            if (Strings.decode("").equals(property) || Strings.decode("").equals(property) || Strings.decode("").equals(property))
            {
                intent.setAction(Strings.decode(""));
                intent.setClassName(Strings.decode(""), Strings.decode(""));
                intent.putExtra(Strings.decode(""), pkg);
            } else
            {
                openAppDetails(c, requestCodes);
                return;
            }
        } else
        {
            // The two values tested above lead here, to an intent built from another set of
            // decoded strings.
            intent.setAction(Strings.decode(""));
            intent.setClassName(Strings.decode(""), Strings.decode(""));
            intent.putExtra(Strings.decode(""), pkg);
        }

        try
        {
            // Shows the SETTINGS_TIP string as a short toast before starting; if showing or
            // starting throws, the catch opens openAppDetails instead.
            ShadowToast.show(Toast.makeText(this.context, this.context.getString(PermissionStrings.SETTINGS_TIP), Toast.LENGTH_SHORT));
            if (isActivity(c) && requestCodes.length == 1)
            {
                ((Activity) c).startActivityForResult(intent, requestCodes[0]);
            } else
            {
                c.startActivity(intent);
            }
        } catch (Exception e)
        {
            openAppDetails(c, requestCodes);
        }

    }

    /**
     * Delegates straight to openAppDetails.
     */
    public final void openSettingsCompat(Context c, int[] requestCodes)
    {
        openAppDetails(c, requestCodes);
    }

    /**
     * Same shape as startIntentOrFallback, but prints the failure before falling back.
     */
    public final void startComponent(Context c, int[] requestCodes, String pkg)
    {
        try
        {
            Intent intent = new Intent(pkg);
            ComponentName component = new ComponentName(Strings.decode(""), Strings.decode(""));
            intent.setComponent(component);
            if (isActivity(c) && requestCodes.length == 1)
            {
                ((Activity) c).startActivityForResult(intent, requestCodes[0]);
            } else
            {
                c.startActivity(intent);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            openAppDetails(c, requestCodes);
        }

    }

    /**
     * Sends pkg as an extra rather than as the action; only ActivityNotFoundException falls back,
     * so other exceptions reach the caller.
     */
    public final void startWithCategory(Context c, int[] requestCodes, String pkg)
    {
        try
        {
            Intent intent = new Intent(Strings.decode(""));
            intent.addCategory(Strings.decode(""));
            intent.putExtra(Strings.decode(""), pkg);
            if (isActivity(c) && requestCodes.length == 1)
            {
                ((Activity) c).startActivityForResult(intent, requestCodes[0]);
            } else
            {
                c.startActivity(intent);
            }
        } catch (ActivityNotFoundException e)
        {
            e.printStackTrace();
            openAppDetails(c, requestCodes);
        }

    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the non-Activity path start the screen from any context.
     */
    public final void startWithFlags(Context c, int[] requestCodes, String pkg)
    {
        try
        {
            Intent intent = new Intent(pkg);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName component = new ComponentName(Strings.decode(""), Strings.decode(""));
            intent.setComponent(component);
            if (isActivity(c) && requestCodes.length == 1)
            {
                ((Activity) c).startActivityForResult(intent, requestCodes[0]);
            } else
            {
                c.startActivity(intent);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            openAppDetails(c, requestCodes);
        }

    }

    // Picks the settings screen by device manufacturer.
    public void openManufacturerSettings(Context c, int... requestCodes)
    {
        // Matching is by the exact, case-sensitive manufacturer name.
        String manufacturer = Build.MANUFACTURER;
        String packageName = c.getApplicationInfo().packageName;
        int index;
        // The hashCode narrows the case and equals confirms it, so a name that only shares a hash
        // gets -1; the index then picks the launcher in the second switch.
        switch (manufacturer.hashCode())
        {
            case -1678088054:
                index = manufacturer.equals(Strings.decode("")) ? 3 : -1;
                break;
            case -1675632421:
                index = manufacturer.equals(Strings.decode("")) ? 5 : -1;
                break;
            case 2427:
                index = manufacturer.equals(Strings.decode("")) ? 8 : -1;
                break;
            case 2432928:
                index = manufacturer.equals(Strings.decode("")) ? 2 : -1;
                break;
            case 2582855:
                index = manufacturer.equals(Strings.decode("")) ? 7 : -1;
                break;
            case 3620012:
                index = manufacturer.equals(Strings.decode("")) ? 1 : -1;
                break;
            case 74224812:
                index = manufacturer.equals(Strings.decode("")) ? 4 : -1;
                break;
            case 1864941562:
                index = manufacturer.equals(Strings.decode("")) ? 6 : -1;
                break;
            case 2141820391:
                index = manufacturer.equals(Strings.decode("")) ? 0 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Index -1, from an unmatched manufacturer, ends in openAppDetails; indexes 1, 2, 3 and 6
        // also reach it through their wrappers.
        switch (index)
        {
            case 0:
                this.startWithFlags(c, requestCodes, packageName);
                break;
            case 1:
                this.openSettingsFallback(c, requestCodes);
                break;
            case 2:
                this.openSettingsDefault(c, requestCodes);
                break;
            case 3:
                this.openSettingsCompat(c, requestCodes);
                break;
            case 4:
                this.startWithCategory(c, requestCodes, packageName);
                break;
            case 5:
                this.showToastAndStart(c, requestCodes, packageName);
                break;
            case 6:
                // This case alone logs before opening settings.
                Log.d(Strings.decode(""), Strings.decode(""));
                this.openAppSettings(c, requestCodes);
                break;
            case 7:
                this.startComponent(c, requestCodes, packageName);
                break;
            case 8:
                this.startIntentOrFallback(c, requestCodes, packageName);
                break;
            default:
                this.openAppDetails(c, requestCodes);
        }

    }

    /**
     * A non-static inner class, so each queued entry keeps a reference to the helper instance that
     * created it.
     */
    public class PendingRequest
    {
        public long requestId;
        public String[] permissions;

        public PendingRequest(long requestId, String[] permissions)
        {
            this.requestId = requestId;
            this.permissions = permissions;
        }
    }
}
