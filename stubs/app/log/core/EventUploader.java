package app.log.core;

import app.sdk.config.DefaultConfigStore;

/** Stand-in for the logging SDK's entry: App hands it its settings once, at start. */
public final class EventUploader {
    private static DefaultConfigStore config;

    private EventUploader() {
    }

    public static void init(DefaultConfigStore store) {
        config = store;
    }
}
