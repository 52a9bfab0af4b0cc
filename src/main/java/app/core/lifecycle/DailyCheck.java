package app.core.lifecycle;

import support.device.info.AppContext;

import u442u442u442u435u438.u43eu43eu43cu442.u430u448u430.u43cu442u442_2;

import app.base.feature.core.common.util.AppUtils;
import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class DailyCheck {
    public static final DailyCheck INSTANCE = new DailyCheck();

    public final boolean shouldShowToday() {
        if (AppUtils.isEnabled()) {
            String dayKey = AppContext.getDayKey();
            u43cu442u442_2.ааар(dayKey, Strings.decode(""));
            if (u442u442u442u435u438.u442u416.u43cu442u442_2.амикоки(dayKey, Strings.decode(""), false, 2, null)) {
                long lastShownAt = MmkvStore.instance.getLong(Strings.decode(""), 0L);
                // 86400000 ms = 24 hours since the stored time
                return System.currentTimeMillis() - lastShownAt <= 86400000;
            }
        }
        return false;
    }

    public final void markShown() {
        if (AppUtils.isEnabled()) {
            String dayKey = AppContext.getDayKey();
            u43cu442u442_2.ааар(dayKey, Strings.decode(""));
            if (u442u442u442u435u438.u442u416.u43cu442u442_2.амикоки(dayKey, Strings.decode(""), false, 2, null)) {
                MmkvStore.instance.putLong(Strings.decode(""), System.currentTimeMillis());
            }
        }
    }
}
