package app.core.lifecycle;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class SettingsHolder {
    public static final Settings2 instance = new Settings2(null);

    public static final class Settings2 {
        public Settings2() {
        }

        public Settings2(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean getFlag() {
            return MmkvStore.instance.getBoolean(Strings.decode(""), false);
        }

        public final void setFlag(boolean value) {
            MmkvStore.instance.putBoolean(Strings.decode(""), value);
        }
    }
}
