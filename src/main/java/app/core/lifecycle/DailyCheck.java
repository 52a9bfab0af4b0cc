/*
 * Keeps a once-a-day limit on a refusal through a timestamp kept in MmkvStore. Both methods do
 * nothing unless DailyLimit is enabled and the current day key contains a given substring.
 * markDenied writes the current time, and deniedWithinDay compares the stored time with now.
 * MmkvStore must be initialised before either call.
 */
package app.core.lifecycle;

import android.text.format.DateUtils;

import support.device.info.DayKeys;

import kotlin.jvm.internal.Intrinsics;

import app.base.feature.core.common.util.DailyLimit;
import app.storage2.MmkvStore;
import app.autostart.util.Strings;

public final class DailyCheck {
    public static final DailyCheck INSTANCE = new DailyCheck();

    public final boolean deniedWithinDay() {
        if (DailyLimit.isEnabled()) {
            String dayKey = DayKeys.getDayKey();
            Intrinsics.checkNotNullExpressionValue(dayKey, Strings.decode(""));
            if (kotlin.text.StringsKt.contains(dayKey, Strings.decode(""), false)) {
                // Defaults to 0 when nothing was stored, so now minus 0 is far above one day and
                // the check returns false.
                long deniedAt = MmkvStore.instance.getLong(Strings.decode(""), 0L);
                // within 24 hours of the stored time
                return System.currentTimeMillis() - deniedAt <= DateUtils.DAY_IN_MILLIS;
            }
        }
        return false;
    }

    public final void markDenied() {
        if (DailyLimit.isEnabled()) {
            String dayKey = DayKeys.getDayKey();
            Intrinsics.checkNotNullExpressionValue(dayKey, Strings.decode(""));
            if (kotlin.text.StringsKt.contains(dayKey, Strings.decode(""), false)) {
                MmkvStore.instance.putLong(Strings.decode(""), System.currentTimeMillis());
            }
        }
    }
}
