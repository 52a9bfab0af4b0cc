/*
 * Gives a single shared Companion object, reachable through two static fields, whose setEnabled
 * method writes a boolean to the MmkvStore instance under a key returned by Strings.decode.
 */
package app.autostart.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class PermissionHolder {
    public static final Companion Companion = new Companion(null);
    /**
     * This is an alias of Companion, so both names refer to the same object.
     */
    public static final Companion instance = Companion;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Each call overwrites the value stored earlier under the same key.
         */
        public final void setEnabled(boolean enabled) {
            MmkvStore.MmkvWrapper store = MmkvStore.instance;
            String key = Strings.decode("");
            store.putBoolean(key, enabled);
        }
    }
}
