/*
 * Returns one shared instance whatever context is passed. restartAfterPatch starts false and is
 * volatile, so a write on one thread is seen by readers on other threads.
 */
package app.hotfix.util;

import android.content.Context;

/** Hot-fix settings: whether the app restarts itself after a patch (off). */
public final class PatchConfig {
    private static final PatchConfig INSTANCE = new PatchConfig();
    public volatile boolean restartAfterPatch;

    public static PatchConfig get(Context context) {
        return INSTANCE;
    }

    public boolean isRestartAfterPatch() {
        return restartAfterPatch;
    }
}
