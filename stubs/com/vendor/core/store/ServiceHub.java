// Stand-in for the vendor SDK's service hub: where vendor modules log events, extra-info collectors, the id source and the cloud config's reader are registered.
package com.vendor.core.store;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ServiceHub {
    public interface EventListener {
        void onEvent(String provider, int componentId, Bundle bundle);
    }

    public interface Collector {
        void collect(Bundle bundle, Context context);
    }

    public interface IdSource {
        String getId();
    }

    /** Answers a cloud-config fetch with each key that came in. */
    public interface Callback {
        void onResult(String key);
    }

    /** The cloud config's reader, as the cloud-config runtime registers it. */
    public interface Facade {
        String getString(String key, String def);

        String getFormatted(String group, String key, String def);

        void fetch(Callback listener, String... keys);
    }

    public static volatile Facade facade;

    public static void register(Facade f) {
        facade = f;
    }

    private static volatile EventListener listener;
    private static volatile IdSource idSource;
    private static final List<Collector> collectors = new CopyOnWriteArrayList<>();

    public static void setListener(EventListener l) {
        listener = l;
    }

    /** A vendor module logs an event: handed to the app's listener. */
    public static void onEvent(String provider, int componentId, Bundle bundle) {
        EventListener l = listener;
        if (l != null) l.onEvent(provider, componentId, bundle);
    }

    public static void addCollector(Collector collector) {
        collectors.add(collector);
    }

    public static Iterable<Collector> getCollectors() {
        return collectors;
    }

    public static void setIdSource(IdSource source) {
        idSource = source;
    }

    public static IdSource getIdSource() {
        return idSource;
    }
}
