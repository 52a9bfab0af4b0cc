/*
 * Reloads a FileWatcherCache from its file on its own thread, using the cache passed at
 * construction.
 */
package app.storage.cache.prefs;

import app.autostart.util.Strings;

import com.didiglobal.booster.instrument.ShadowThread;

/**
 * Reload thread.
 */

public class ReloadThread extends Thread {
    
    private final InstallIdStore.FileWatcherCache cache;

    public ReloadThread(InstallIdStore.FileWatcherCache cache, String name) {
        super(ShadowThread.makeThreadName(name, Strings.decode("")));
        this.cache = cache;
    }

    @Override
    public void run() {
        // Runs once per thread start; calling run directly loads on the caller's thread instead.
        cache.loadFile();
    }
}
