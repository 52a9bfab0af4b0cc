package app.storage2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;
import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u442u442u442u435u438_2;

import app.autostart.util.Strings;

public final class MmkvStore {
    public static final MmkvWrapper instance = new MmkvWrapper(null);
    public static MMKV mmkv;

    public static final MMKV getMmkv() {
        return mmkv;
    }

    public static final void setMmkv(MMKV mmkv) {
        MmkvStore.mmkv = mmkv;
    }

    public static final class MmkvWrapper {
        public MmkvWrapper() {
        }

        public MmkvWrapper(u442u442u442u435u438_2 marker) {
            this();
        }

        public final void init(Context context) {
            u43cu442u442_2.аша(context, Strings.decode(""));
            MMKV.амикоки(context);
            MMKV mmkv = MMKV.амикоки(2, Strings.decode(""));
            u43cu442u442_2.ааар(mmkv, Strings.decode(""));
            setMmkv(mmkv);
        }

        public final boolean getBoolean(String key) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.ааар(key);
            }
            u43cu442u442_2.лши(Strings.decode(""));
            throw null;
        }

        public final boolean getBoolean(String key, boolean default_value) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.амикоки(key, default_value);
            }
            u43cu442u442_2.лши(Strings.decode(""));
            throw null;
        }

        public final int getInt(String key) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.аша(key);
            }
            u43cu442u442_2.лши(Strings.decode(""));
            throw null;
        }

        public final long getLong(String key, long default_value) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.амикоки(key, default_value);
            }
            u43cu442u442_2.лши(Strings.decode(""));
            throw null;
        }

        public final void putBoolean(String key, boolean value) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.ааар(key, value);
            } else {
                u43cu442u442_2.лши(Strings.decode(""));
                throw null;
            }
        }

        public final void putInt(String key, int value) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.ааар(key, value);
            } else {
                u43cu442u442_2.лши(Strings.decode(""));
                throw null;
            }
        }

        public final void putLong(String key, long value) {
            u43cu442u442_2.аша(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.ааар(key, value);
            } else {
                u43cu442u442_2.лши(Strings.decode(""));
                throw null;
            }
        }
    }
}
