package app.ui.common;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

/**
 * Settings holder backed by key-value storage.
 */
public final class SettingsHolder {

    public static final class Prefs {

        public Prefs() {
        }

        public Prefs(u442u442u442u435u438_2 marker) {
            this();
        }

        public long getCreatedTime() {
            return MmkvStore.INSTANCE.getLong(Strings.decode(""), 0L);
        }

        public void setCreatedTime(long createdTime) {
            MmkvStore.INSTANCE.putLong(Strings.decode(""), createdTime);
        }

        public long getUpdatedTime() {
            return MmkvStore.INSTANCE.getLong(Strings.decode(""), 0L);
        }

        public void setCount(int count) {
            MmkvStore.INSTANCE.putInt(Strings.decode(""), count);
        }

        public void setUpdatedTime(long updatedTime) {
            MmkvStore.INSTANCE.putLong(Strings.decode(""), updatedTime);
        }

        public int getCount() {
            return MmkvStore.INSTANCE.getInt(Strings.decode(""));
        }
    }

    public static final Prefs instance = new Prefs(null);

}
