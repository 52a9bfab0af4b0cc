/*
 * Runs startup work on its own thread: fetches the store's two backing stores, then migrates
 * legacy preferences and initializes the app context.
 */
package app.storage.cache.prefs;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;

/**
 * Init.
 */

public class InitThread extends Thread {

    private final InstallIdStore store;

    public InitThread(InstallIdStore store) {
        super(Strings.decode(""));
        this.store = store;
    }

    @Override
    public void run() {
        // Sets this thread's priority to the foreground level for all the startup steps below.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
        store.getWatchedStore();
        store.getIdStore();
        
        // Executes only after both store fetches above have returned.
        new LegacyPrefsMigrator().onAppStart();
        AppContextHolder.initialize();
    }

}
