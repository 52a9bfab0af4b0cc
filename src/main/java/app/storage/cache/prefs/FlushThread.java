/*
 * Writes a FileWatcherCache to its file on its own thread, using the cache passed at construction.
 */
package app.storage.cache.prefs;

import app.autostart.util.Strings;

import com.didiglobal.booster.instrument.ShadowThread;

/**
 * Flush thread.
 */

public class FlushThread extends Thread {

    private final InstallIdStore.FileWatcherCache cache;

    public FlushThread(InstallIdStore.FileWatcherCache cache, String name) {
        super(ShadowThread.makeThreadName(name, Strings.decode("")));
        this.cache = cache;
    }

    @Override
    public void run() {
        // Runs once per thread start; calling run directly writes on the caller's thread instead.
        cache.writeFile();
    }
}
