/*
 * Formats the current date in the default time zone as eight digits, yyyyMMdd; Locale.US keeps the
 * digits ASCII.
 */
package support.device.info;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The device's calendar day, as the daily checks key it. */
public final class DayKeys {
    private DayKeys() {
    }

    public static String getDayKey() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
