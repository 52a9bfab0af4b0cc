/*
 * Wraps a single process-wide MMKV key-value store behind typed get and put methods. init must run
 * first: it sets up MMKV and saves the instance in a static field. Each accessor reads that field
 * and throws an uninitialised-property exception while it is still null.
 */
package app.storage2;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.util.Strings;

public final class MmkvStore {
    /**
     * The same wrapper object is published under both names.
     */
    public static final MmkvWrapper instance = new MmkvWrapper(null);
    public static final MmkvWrapper INSTANCE = instance;
    /**
     * Stays null until init runs, and every accessor below checks it for that.
     */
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

        public MmkvWrapper(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Needs a Context; MMKV.initialize must precede defaultMMKV, which opens the store in
         * multi-process mode so that several app processes share its data.
         */
        public final void init(Context context) {
            Intrinsics.checkNotNullParameter(context, Strings.decode(""));
            MMKV.initialize(context);
            MMKV mmkv = MMKV.defaultMMKV(MMKV.MULTI_PROCESS_MODE, Strings.decode(""));
            Intrinsics.checkNotNullExpressionValue(mmkv, Strings.decode(""));
            setMmkv(mmkv);
        }

        /**
         * Without a default, MMKV returns false when the key is absent.
         */
        public final boolean getBoolean(String key) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.decodeBool(key);
            }
            // This call always throws, so the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }

        /**
         * Returns defaultValue when the key is absent, e.g. getBoolean(k, true) yields true for a
         * key never written.
         */
        public final boolean getBoolean(String key, boolean defaultValue) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.decodeBool(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }

        /**
         * MMKV returns 0 for an absent key.
         */
        public final int getInt(String key) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.decodeInt(key);
            }
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }

        /**
         * Callers such as DailyCheck pass 0 here so that a missing timestamp reads as the epoch.
         */
        public final long getLong(String key, long defaultValue) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                return mmkv.decodeLong(key, defaultValue);
            }
            Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
            throw null;
        }

        /**
         * Writes immediately through MMKV, and a later put to the same key replaces the earlier
         * value.
         */
        public final void putBoolean(String key, boolean value) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
                throw null;
            }
        }

        /**
         * Throws instead of silently dropping the value if init has not run.
         */
        public final void putInt(String key, int value) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
                throw null;
            }
        }

        public final void putLong(String key, long value) {
            Intrinsics.checkNotNullParameter(key, Strings.decode(""));
            MMKV mmkv = getMmkv();
            if (mmkv != null) {
                mmkv.encode(key, value);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.decode(""));
                throw null;
            }
        }
    }
}
