/*
 * Typed getters and setters over MmkvStore.INSTANCE, reached through the single static Prefs
 * instance. Each value has its own key. VIP expiry, VIP type and last check time use literal keys,
 * while the other keys come from Strings.decode. The long getters return 0 when nothing is stored.
 */
package app.ui.common;

import app.storage2.MmkvStore;
import app.autostart.util.Strings;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Settings holder backed by key-value storage.
 */
public final class SettingsHolder {

    /**
     * Has no fields, so every call reads or writes the store directly and all instances see the
     * same values.
     */
    public static final class Prefs {

        public Prefs() {
        }

        public Prefs(DefaultConstructorMarker marker) {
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

        /** VIP state as the rights check answered it: one key per value. */
        public long getExpireTime() {
            return MmkvStore.INSTANCE.getLong("vip_expire_time", 0L);
        }

        public void setExpireTime(long time) {
            MmkvStore.INSTANCE.putLong("vip_expire_time", time);
        }

        /**
         * vipExpireTime and update are aliases of getExpireTime and setExpireTime; all four use
         * the key "vip_expire_time".
         */
        public long vipExpireTime() {
            return getExpireTime();
        }

        public void update(long time) {
            setExpireTime(time);
        }

        public int getVipType() {
            return MmkvStore.INSTANCE.getInt("vip_type");
        }

        public void setVipType(int type) {
            MmkvStore.INSTANCE.putInt("vip_type", type);
        }

        public void setVipLevel(int level) {
            // Writes the same "vip_type" key as setVipType, so level and type are one stored value
            // and the last write wins.
            setVipType(level);
        }

        public long getLastCheckTime() {
            return MmkvStore.INSTANCE.getLong("vip_check_time", 0L);
        }

        public void setLastCheckTime(long time) {
            MmkvStore.INSTANCE.putLong("vip_check_time", time);
        }

        public int getCount() {
            return MmkvStore.INSTANCE.getInt(Strings.decode(""));
        }
    }

    /**
     * Shared Prefs created once when SettingsHolder is loaded; callers use it instead of
     * constructing their own.
     */
    public static final Prefs instance = new Prefs(null);

}
