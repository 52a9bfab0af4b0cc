package app.cache.storage;

import android.os.Environment;

import runtime.jvm.internal.Checks;
import runtime.jvm.internal.Marker;

import app.autostart.util.Strings;

/**
 * Compares the current external storage state with the expected one.
 */
public final class StorageState {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(Marker marker) {
            this();
        }

        public final boolean isExternalStorageAvailable() {
            return Checks.areEqual(Strings.decode(""), Environment.getExternalStorageState());
        }
    }
}
