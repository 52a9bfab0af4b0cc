package app.core.lifecycle;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class SettingsHolder {
    public static final Settings2 instance = new Settings2(null);

    public static final class Settings2 {
        public Settings2() {
        }

        public Settings2(u442u442u442u435u438_2 marker) {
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
