/*
 * Returns the default time zone's current UTC offset, including any daylight saving now in effect,
 * in the caller's unit; TimeUnit.convert truncates, so +5:30 in HOURS gives 5.
 */
package app.device;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class TimeZoneHelper {

    public static long getTimeZoneOffset(TimeUnit unit) {
        Calendar calendar = Calendar.getInstance();
        return unit.convert(calendar.getTimeZone().getOffset(calendar.getTimeInMillis()), TimeUnit.MILLISECONDS);
    }

}
