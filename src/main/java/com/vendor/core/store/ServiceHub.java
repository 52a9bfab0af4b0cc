package com.vendor.core.store;

import app.core.prefetch.AppContextHolder;

/** Where the cloud config's reader is registered for the other parts. */
public final class ServiceHub {
    public interface Facade {
        String getString(String key, String def);

        String getFormatted(String key, String a2, String a3);

        void fetch(AppContextHolder.Callback listener, String... keys);
    }

    public static Facade facade;

    public static void register(Facade f) {
        facade = f;
    }
}
