/*
 * Collects analytics events and device context, encodes them, and hands them to a set of uploaders
 * that send them later. A single shared instance is started once with a channel: start() runs
 * setup on the uploaderZero worker, which registers a broadcast receiver, gathers event names and
 * device state, then schedules every uploader after a short delay. Events are built by
 * buildEvent(), which turns extras into compressed, Base64-encoded JSON, and are queued on
 * uploaderZero or uploaderOne. Flush and connectivity broadcasts reschedule the uploaders. The
 * started flag, counters and listeners are shared between caller threads and the worker.
 */
package app.analytics.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseIntArray;
import android.view.Display;

import stats.event.model.EventRecord;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.alex.analytics.Alex;
import org.alex.analytics.AlexThreshold;
import org.json.JSONException;
import org.json.JSONObject;

import analytics.action.AnalyticsActions;
import analytics.log.EventLogger;
import app.analytics.upload.DelayedReporter;
import app.analytics.upload.UploaderFive;
import app.analytics.upload.UploaderFour;
import app.analytics.upload.UploaderOne;
import app.analytics.upload.UploaderSeven;
import app.analytics.upload.UploaderSix;
import app.analytics.upload.UploaderZero;

import autostart.lib.text.util.Strings;

import sdk.env.core.AppContextHolder;
import app.device.Compressor;
import app.device.SimOperatorInfo;
import com.vendor.core.store.ServiceHub;
import app.device.base.DeviceIds;
import core.info.base.Action;
import app.stats.core.AnalyticsReporter;
import core.info.base.config.DebugSwitch;
import app.stats.core.ReflectedChannel;
import app.core.info.storage.BundleUtils;
import app.core.info.storage.ConfigStore;
import core.info.base.storage.DeviceProps;
import app.core.info.storage.FileListStore;
import app.core.info.storage.PackageInfoHelper;
import app.core.info.storage.RolloutChecks;
import app.core.info.storage.PrefsHelper;
import app.core.info.storage.SessionIds;

public class AnalyticsService {

    /**
     * Providers added through addListener(); collectBundle() asks each one, in insertion order, to
     * fill its own bundle.
     */
    public List<Alex.ExtraProvider> listeners = new ArrayList<Alex.ExtraProvider>();

    /**
     * Maps an id to a version as set by putCounter(); sumCounters() adds up the stored values.
     */
    public SparseIntArray counters = new SparseIntArray();

    /**
     * Volatile because it is written on the uploaderZero worker and read from caller threads in
     * start() and isStarted().
     */
    public volatile boolean started;

    /**
     * Built from the channel in start(); null until start() has run, so getConfig() and
     * initialize() depend on that call coming first.
     */
    public ReflectedChannel config;

    public UploaderZero uploaderZero = UploaderZero.create();

    public UploaderOne uploaderOne = UploaderOne.create();

    public UploaderFour uploaderFour = UploaderFour.create();

    public UploaderFive uploaderFive = UploaderFive.create();

    public UploaderSix uploaderSix = UploaderSix.create();

    public UploaderSeven uploaderSeven = UploaderSeven.create();

    public DelayedReporter delayedReporter = DelayedReporter.create();

    /**
     * Holds a SystemClock.elapsedRealtime() value in milliseconds; it stays 0 unless initialize()
     * found a screen on.
     */
    public AtomicLong lastActiveTime = new AtomicLong(0);

    /**
     * Synchronized because it is filled on the worker thread while other threads may read it.
     */
    public Set<String> eventNames = Collections.synchronizedSet(new HashSet<String>());

    public RecorderStatus status = new RecorderStatus();

    public AnalyticsService() {

    }

    /**
     * Holder class, so the shared instance is created only when getInstance() first touches it.
     */
    public static class SingletonHolder {
        public static final AnalyticsService instance = new AnalyticsService();

        public static AnalyticsService getInstance() {
            return instance;
        }
    }

    public static AnalyticsService getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Listeners are dropped when the ENABLE_ALEX threshold is off or the listener is null, so
     * collectBundle() never sees a null entry.
     */
    public void addListener(Alex.ExtraProvider listener) {
        if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
            return;
        }
        if (listener == null) {
            return;
        }
        listeners.add(listener);
    }

    /**
     * Merges every listener's bundle and then every ServiceHub collector's output into one bundle;
     * keys written later overwrite earlier ones. For example, if listener A puts k=1 and listener
     * B puts k=2, the result has k=2.
     */
    public Bundle collectBundle() {
        int size = listeners.size();
        List<Bundle> bundles = new ArrayList<Bundle>(size);
        for (int i = 0; i < size; i++) {
            // A RuntimeException from a provider is rethrown to the caller; any other exception
            // only skips that provider, and its partly filled bundle is still merged.
            try {
                Bundle b = new Bundle(20);
                bundles.add(b);
                listeners.get(i).provide(b);
            } catch (Exception e) {
                if (e instanceof RuntimeException) {
                    throw (RuntimeException) e;
                }
            }
        }

        Bundle bundle = new Bundle();
        size = bundles.size();
        for (int i = 0; i < size; i++) {
            bundle.putAll(bundles.get(i));
        }

        Bundle data = new Bundle();
        Bundle merged = new Bundle();
        // An exception from any collector ends the loop, and the bundle built so far is still
        // returned.
        try {
            for (ServiceHub.Collector collector : ServiceHub.getCollectors()) {
                collector.collect(data, AppContextHolder.getContext());
                BundleUtils.mergeBundles(merged, data);
                bundle.putAll(merged);
                // The scratch bundle is cleared after each collector so the next one starts empty.
                data.clear();
            }
        } catch (Exception e) {

        }

        return bundle;
    }

    /**
     * Setup runs once: the outer check returns early after a finished start, and the task checks
     * again because two calls can both pass the outer check before either task has run.
     */
    public void start(final String channel) {
        if (!AlexThreshold.ENABLE_ALEX.isEnable()) {
            return;
        }
        if (started) {
            return;
        }
        try {
            // A failure to build the channel config is rethrown here, on the caller's thread,
            // before any work is queued.
            config = new ReflectedChannel(channel);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

        uploaderZero.submit(new Runnable() {
            @Override
            public void run() {
                if (started) {
                    return;
                }

                initialize();

                // Set only after initialize() returns, so isStarted() stays false while setup is
                // still running.
                started = true;

                long delay;
                // The main process first tidies the stored files and uses a 500 ms delay; other
                // processes wait 3500 ms. Every uploader from zero to seven then gets that same
                // delay.
                if (AppContextHolder.isMainProcess()) {
                    FileListStore.mergeEntryFiles();
                    FileListStore.mergeItemFiles();
                    FileListStore.compactItemFiles();
                    FileListStore.rotateItemFiles();
                    delay = 500L;
                    uploaderZero.schedule(Strings.decode(""), delay);
                } else {
                    delay = 3500L;
                    uploaderZero.schedule(Strings.decode(""), delay);
                }

                uploaderOne.schedule(Strings.decode(""), delay);
                uploaderFour.schedule(Strings.decode(""), delay);
                uploaderFive.schedule(Strings.decode(""), delay);
                uploaderSix.schedule(Strings.decode(""), delay);
                uploaderSeven.schedule(Strings.decode(""), delay);
                delayedReporter.setCount(0);
            }

            // Runs on the worker before started is set. It needs config to be non-null, which
            // start() guarantees.
            public final void initialize() {
                AlexThreshold.init();
                Context context = AppContextHolder.getContext();

                ConnectionReceiver connectionReceiver = new ConnectionReceiver();
                context.registerReceiver(connectionReceiver, new IntentFilter(AnalyticsActions.ACTION_FLUSH));
                context.registerReceiver(connectionReceiver, new IntentFilter(AnalyticsActions.ACTION_SECONDARY));
                try {
                    // Registration for the connectivity action is wrapped separately, so a failure
                    // there leaves the other two registrations in place.
                    context.registerReceiver(connectionReceiver, new IntentFilter(AnalyticsActions.ACTION_CONNECTIVITY));
                } catch (Exception e) {
                }

                collectEventNames();

                // Enabled only when this is not the first install; buildEvent() copies this flag
                // into every event.
                ConfigStore.setEnabled(!PackageInfoHelper.isFirstInstall(context));
                int configCount = config.getVersionCode();
                int storedCount = ConfigStore.getCount();
                // The stored count is only ever raised, to the config's version code: stored 3
                // with config 5 becomes 5, while stored 7 stays 7.
                if (storedCount < configCount) {
                    ConfigStore.setCount(configCount);
                }

                if (isScreenOn(context)) {
                    lastActiveTime.set(SystemClock.elapsedRealtime());
                }

                reportDeviceInfo();

                if (AppContextHolder.isMainProcess()) {
                    uploaderZero.sendPending();
                }
            }

            public final void collectEventNames() {
                collectNames(Action.class);
                collectNames(AnalyticsActions.class);
            }

            // Adds the values of public String constants whose field names carry the event prefix.
            public final void collectNames(Class<?> clazz) {
                Field[] fields = clazz.getFields();
                for (Field field : fields) {
                    if (field.getType() == String.class) {
                        try {
                            String name = (String) field.get(null);
                            String fieldName = field.getName();
                            if (fieldName.startsWith(Strings.decode(""))) {
                                eventNames.add(name);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

        });

    }

    /**
     * Adds the value of every entry: with {3→2, 7→5} the result is 7. It returns 0 when the map is
     * empty.
     */
    public final int sumCounters() {
        if (counters == null) {
            return 0;
        }
        int sum = 0;
        for (int i = 0; i < counters.size(); i++) {
            sum += counters.valueAt(i);
        }
        return sum;
    }

    public void setUserId(String userId) {
        this.uploaderZero.setUserId(userId);
    }
    
    /**
     * Queues on uploaderZero with appId used unchanged; compare recordEvent(), which queues on
     * uploaderOne.
     */
    public void recordEventWithId(String appId, final int eventNumber, Bundle extra, final int priority,
                                  final int statLevel, final long startSessionTime, final boolean byErrorReporting,
                                  final boolean mainProcess, final String processName, final String signature) {
        final EventRecord event = buildEvent(eventNumber, appId, extra, priority, statLevel, startSessionTime,
                                   byErrorReporting, mainProcess, processName, signature);
        this.uploaderZero.enqueue(event, statLevel);
    }

    public void recordEvent(String appId, final int eventNumber, Bundle extra, final int priority,
                              final int statLevel, final long startSessionTime, final boolean byErrorReporting,
                              final boolean mainProcess, final String processName, final String signature) {
        // When the debug switch is on, a decoded suffix is appended to the app id before the event
        // is built.
        String eventName = appId;
        if (DebugSwitch.isEnabled(AppContextHolder.getContext())) {
            eventName += Strings.decode("");
        }
        EventRecord event = buildEvent(eventNumber, eventName, extra, priority, statLevel, startSessionTime, byErrorReporting,
                                   mainProcess, processName, signature);
        this.uploaderOne.enqueue(event, statLevel);
    }
    
    /**
     * Fills the record's fields from the arguments and the app context, then packs the extras plus
     * added keys into one encoded string.
     */
    public final EventRecord buildEvent(int eventNumber, String appId, Bundle extra, final int priority,
                              final int statLevel, final long startSessionTime, final boolean byErrorReporting,
                              final boolean mainProcess, final String processName, final String signature) {
        
        // The event time is the given session start time, not the current time.
        long eventTime = startSessionTime;

        EventRecord event = new EventRecord();
        event.setEN(eventNumber);
        event.setMN(appId);
        event.setET(eventTime);
        String versionName = SessionIds.getAppVersion(AppContextHolder.getContext()); 
        event.setNT(versionName); 
        event.setVC(AppContextHolder.getVersionCode()); 
        event.setVN(AppContextHolder.getVersionName()); 
        event.setCI(AppContextHolder.getChannelId());

        // A non-null extra bundle is used as is, so the keys added below also end up in the
        // caller's bundle.
        Bundle data = extra == null ? new Bundle() : extra;

        data.putBoolean(Strings.decode(""), ConfigStore.isEnabled());
        data.putBoolean(Strings.decode(""), SimOperatorInfo.hasSim(AppContextHolder.getContext()));

        ServiceHub.IdSource idSource = ServiceHub.getIdSource();
        if (idSource != null) {
            String id = idSource.getId();
            // The id key is added only when a source exists and returns a non-empty id.
            if (!TextUtils.isEmpty(id)) {
                data.putString(Strings.decode(""), id);
            }
        }

        if (DebugSwitch.isEnabled(AppContextHolder.getContext())) {
            data.putString(Strings.decode(""), PackageInfoHelper.getAppLabel(AppContextHolder.getContext()));
            data.putString(Strings.decode(""), PackageInfoHelper.getDeviceModel());
            data.putString(Strings.decode(""), Strings.decode(""));
        }
        
        data.putString(Strings.decode(""), processName);
        data.putString(Strings.decode(""), signature);

        JSONObject jsonObject = new JSONObject();
        Iterator<String> it = data.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            try {
                // A null value is replaced by a decoded placeholder, so every key in the bundle
                // still appears in the JSON; a value the JSON library rejects is skipped.
                jsonObject.put(key, data.get(key) == null ? Strings.decode("") : data.get(key));
            } catch (JSONException e) {
            }
        }
        try {
            // The JSON text is turned into bytes, compressed, and Base64-encoded with NO_WRAP, so
            // the result has no line breaks. If the charset is unsupported, the stack trace is
            // printed and the record is returned without this field.
            event.setEV(Base64.encodeToString(Compressor.compress(jsonObject.toString().getBytes(Strings.decode(""))), Base64.NO_WRAP));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        
        return event;
    }

    public ReflectedChannel getConfig() {
        return config;
    }

    /**
     * Wraps the code in a bundle under one decoded key and records it through the shared
     * instance's status.
     */
    public void sendStatus(int code) {
        Bundle bundle = new Bundle();
        bundle.putInt(Strings.decode(""), code);
        getInstance().trackBundle(bundle);
    }

    public void trackBundle(Bundle bundle) {
        // Bundles are dropped while the threshold is off.
        if (AlexThreshold.ENABLE_ALEX.isEnable() && status != null) {
            status.record(bundle);
        }
    }

    /**
     * Only uploaderZero is stopped; the other uploaders keep their schedules.
     */
    public void pause() {
        if (uploaderZero != null) {
            uploaderZero.stop();
        }
    }

    public void resume() {
        if (uploaderZero != null) {
            uploaderZero.resume();
        }
    }

    /**
     * Stores the version under the id, replacing any earlier value, and returns the new total. For
     * example, with {3→2, 7→5}, putCounter(3, 4) returns 9. It returns 0 without storing anything
     * while the threshold is off.
     */
    public int putCounter(int id, int ver) {
        int sum = 0;
        if (AlexThreshold.ENABLE_ALEX.isEnable()) {
            if (counters != null) {
                counters.put(id, ver);
            }
            sum = sumCounters();
        }
        return sum;
    }
    
    /**
     * Handles the actions registered in initialize(); any other action, or a null intent or
     * action, is ignored.
     */
    public class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (action == null) {
                return;
            }
            if (action.equals(AnalyticsActions.ACTION_FLUSH)) {
                // Only the main process sends through the reporter. The reschedule at 500 ms
                // covers uploaders zero, one, four, five and six, but not seven.
                if (AppContextHolder.isMainProcess()) {
                    AnalyticsReporter.getSender().send(Strings.decode(""));
                }
                uploaderZero.schedule(Strings.decode(""), 500L);
                uploaderOne.schedule(Strings.decode(""), 500L);
                delayedReporter.setCount(1);
                uploaderZero.flush();
                uploaderFour.schedule(Strings.decode(""), 500L);
                uploaderFive.schedule(Strings.decode(""), 500L);
                uploaderSix.schedule(Strings.decode(""), 500L);

                Bundle bundle = new Bundle();
                // Records status code 128 for the flush broadcast through the same status recorder
                // that trackBundle() uses.
                bundle.putInt(Strings.decode(""), 128);
                status.record(bundle);
                EventLogger.logState(context, getConfig(), Strings.decode(""));
            } else {
                if (action.equals(AnalyticsActions.ACTION_CONNECTIVITY) && context != null) {
                    boolean connected = false;
                    try {
                        ConnectivityManager connectivityManager
                                = (ConnectivityManager) context.getSystemService(Strings.decode(""));
                        if (connectivityManager == null) {
                            return;
                        }
                        NetworkInfo info = null;
                        try {
                            info = connectivityManager.getActiveNetworkInfo();
                        } catch (Exception e) {

                        }
                        // Only an active network that reports itself available counts; a missing
                        // manager or any error returns without rescheduling.
                        if (info != null && info.isAvailable()) {
                            connected = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }

                    if (!connected) {
                        return;
                    }
                    // After connectivity returns, the delayed reporter count is set to 3 (the
                    // flush path uses 1), uploaderZero is flushed, and uploaders zero, one, four,
                    // five and six are rescheduled at 500 ms.
                    delayedReporter.setCount(3);
                    uploaderZero.flush();
                    uploaderZero.schedule(Strings.decode(""), 500L);
                    uploaderOne.schedule(Strings.decode(""), 500L);
                    uploaderFour.schedule(Strings.decode(""), 500L);
                    uploaderFive.schedule(Strings.decode(""), 500L);
                    uploaderSix.schedule(Strings.decode(""), 500L);
                    EventLogger.logState(context, getConfig(), Strings.decode(""));
                }
            }
        }
    }

    /**
     * Before KITKAT_WATCH it asks PowerManager. From then on, the screen counts as on if any
     * display is in a state other than STATE_OFF; an empty display list gives false, and so does
     * any error while getting the service.
     */
    public final boolean isScreenOn(Context context) {
        Display[] displays;
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT_WATCH) {
                PowerManager manager = (PowerManager) context.getSystemService(Strings.decode(""));
                return manager.isScreenOn();
            }
            DisplayManager manager = (DisplayManager) context.getSystemService(Strings.decode(""));
            displays = manager.getDisplays();
        } catch (Exception e) {
            return false;
        }
        boolean on = false;
        try {
            for (Display display : displays) {
                if (display.getState() != Display.STATE_OFF) {
                    on = true;
                    break;
                }
            }
        } catch (Exception e) {
        }
        return on;
    }

    public boolean isStarted() {
        return started;
    }

    public UploaderZero getUploaderZero() {
        return uploaderZero;
    }

    public DelayedReporter getDelayedReporter() {
        return this.delayedReporter;
    }

    public UploaderFour getUploaderFour() {
        return uploaderFour;
    }

    public UploaderFive getUploaderFive() {
        return uploaderFive;
    }

    public UploaderOne getUploaderOne() {
        return uploaderOne;
    }

    public UploaderSix getUploaderSix() {
        return uploaderSix;
    }

    public UploaderSeven getUploaderSeven() {
        return uploaderSeven;
    }

    /**
     * The first branch runs only until its preference flag is set: on the first install in the
     * main process it saves a timestamp of 0, and in every case it then sets the flag so the
     * branch never runs again.
     */
    public final void reportDeviceInfo() {
        if (!PrefsHelper.getBooleanDefault(Strings.decode(""), false)) {
            if (PackageInfoHelper.isFirstInstall(AppContextHolder.getContext()) && AppContextHolder.isMainProcess()) {
                ConfigStore.saveTimestamp(0L);
            }
            PrefsHelper.putBooleanDefault(Strings.decode(""), true);
        }
        // The device-info bundle is sent only when the rollout check allows it; it is sent each
        // time this method runs, not just the first time.
        if (RolloutChecks.isAllowed()) {
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode(""), Strings.decode(""));
            bundle.putString(Strings.decode(""), DeviceProps.getModel());
            bundle.putInt(Strings.decode(""), DeviceIds.getCachedState());
            AnalyticsReporter.getSender().sendCodeWithBundle(67301493, bundle);
        }
    }

}
