/*
 * Reports whether external storage is usable by comparing Environment.getExternalStorageState()
 * with a decoded constant; CacheDirs calls it to choose external over internal directories.
 */
package app.cache.storage;

import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.autostart.util.Strings;

/**
 * Compares the current external storage state with the expected one.
 */
public final class StorageState {

    public static final Companion INSTANCE = new Companion(null);

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isExternalStorageAvailable() {
            // Any state other than the decoded constant, including one that differs only in case,
            // yields false.
            return Intrinsics.areEqual(Strings.decode(""), Environment.getExternalStorageState());
        }
    }
}
