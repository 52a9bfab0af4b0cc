package app.storage.cache.prefs;

import app.autostart.util.Strings;
import sdk.env.core.AppContextHolder;

/**
 * Init.
 */

public class InitThread extends Thread {

    private final InstallIdStore provider;

    public InitThread(InstallIdStore provider) {
        super(Strings.decode(""));
        this.provider = provider;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
        provider.getWatchedStore();
        provider.getIdStore();
        
        new LegacyPrefsMigrator().onAppStart();
        AppContextHolder.initialize();
    }

}
