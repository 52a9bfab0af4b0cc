/*
 * Checks the user's rights through VipRepo on a worker task and stores the outcome in
 * SettingsHolder, MmkvStore and SessionManager's flags; refresh throttles runs by the last check
 * time that syncVip stamps.
 */
package app.user.vip;

import com.weldeza.stepcount.mine.api.VipRepo;

import app.storage2.MmkvStore;
import app.ui.common.SettingsHolder;
import app.device.params.IntLongPair;
import app.user.session.SessionManager;
import app.autostart.util.Strings;
import kotlin.Unit;
import worker.Task;

public final class VipSync {
    public static final VipSync INSTANCE = new VipSync();

    public static final Unit syncVip(boolean force) {
        try {
            IntLongPair pair = VipRepo.INSTANCE.checkRightAndInterests();
            // Stored state changes only when a result exists, its key is 1 and force is true;
            // otherwise just the check time updates.
            if (pair != null && pair.getKey() == 1 && force) {
                // an expiry more than ten years ahead turns on the forced VIP flag
                if (pair.getValue() - System.currentTimeMillis() > 315360000000L) {
                    SessionManager.INSTANCE.setForceVip(true);
                }

                SettingsHolder.instance.setExpireTime(pair.getValue());
                MmkvStore.instance.putBoolean(Strings.decode(""), true);
                SessionManager.INSTANCE.setVip(true);
            }

            SettingsHolder.instance.setLastCheckTime(System.currentTimeMillis());
        } catch (Exception e) {
            // A thrown error is printed and leaves the last check time as it was.
            e.printStackTrace();
        }

        return Unit.INSTANCE;
    }

    public final void refresh(boolean force) {
        // unless forced, sync at most once every eight hours
        if (force || System.currentTimeMillis() - SettingsHolder.instance.getLastCheckTime() >= 28800000L) {
            Task.execute(() -> syncVip(force));
        }

    }
}
