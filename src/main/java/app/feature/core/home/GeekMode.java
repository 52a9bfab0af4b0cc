/*
 * Keeps one on/off flag in MmkvStore behind a single static Setting. setGeekEnabled and refresh
 * write the flag, refreshDefault writes true, and isEnabled reads it with false as the default
 * when it was never written.
 */
package app.feature.core.home;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GeekMode {

    public static final Setting setting;

    static {
        Strings.get("");
        setting = new Setting(null);
    }

    public static void setGeekEnabled(boolean enabled) {
        setting.refresh(enabled);
    }

    public static final class Setting {
        public Setting() {
        }

        public final void refreshDefault() {
            MmkvStore.instance.putBoolean(Strings.get(""), true);
        }

        /**
         * The marker argument only selects this overload; the constructor delegates to the
         * no-argument one.
         */
        public Setting(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean isEnabled() {
            return MmkvStore.instance.getBoolean(Strings.get(""), false);
        }

        public final void refresh(boolean enabled) {
            MmkvStore.instance.putBoolean(Strings.get(""), enabled);
        }
    }
}
