/*
 * Builds Android Bundle payloads out of optional, typed fields and passes each one to a single
 * sink along with a fixed integer event id. Each of the five builder methods copies its non-null
 * arguments into a new Bundle, using keys produced by Strings.decode, and then calls sendEvent,
 * which forwards to EventSink.ACTION_UPDATE. Each builder has a $default companion that takes a
 * bit mask, sets to null the arguments whose bits are on, and then delegates to the builder, so a
 * masked field is left out of the payload. The class has no fields, and every call builds its own
 * Bundle.
 */
package analytics.events;

import android.os.Bundle;
import app.autostart.util.Strings;

/**
 * Has no instance state, so callers reach it only through its static methods.
 */
public final class EventLogger {
    // Touch the string decoder once when the class loads.
    static {
        // The decoded result is thrown away, so only the call's side effects matter here. It runs
        // once, during class initialization, before any logging method below can run.
        Strings.decode("");
    }

    /**
     * Every builder in this class ends here. The event id and Bundle are passed to
     * EventSink.ACTION_UPDATE.track unchanged, with no check on params.
     */
    public static final void sendEvent(int event, Bundle params) {
        EventSink.ACTION_UPDATE.track(event, params);
    }

    /**
     * Every argument is optional, and null means its key is left out. The numeric arguments are
     * boxed so they can be null, and they are stored with putLong, putDouble and putInt, so their
     * types are kept in the Bundle instead of being turned into text. The Bundle is filled in a
     * different order from the parameter list: details is written after extend4 and extend5.
     */
    public static final void logEventFull(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            // A key is decoded again for each put rather than cached, so each entry costs one
            // Strings.decode call.
            params.putString(Strings.decode(""), origin);
        }
        if (content_id != null) {
            params.putString(Strings.decode(""), content_id);
        }
        if (content_name != null) {
            params.putString(Strings.decode(""), content_name);
        }
        if (value_long != null) {
            // Unboxing happens only inside the null check, so a null value_long skips the entry
            // instead of throwing NullPointerException.
            long longValue = value_long.longValue();
            params.putLong(Strings.decode(""), longValue);
        }
        if (extend1 != null) {
            params.putString(Strings.decode(""), extend1);
        }
        if (extend2 != null) {
            params.putString(Strings.decode(""), extend2);
        }
        if (extend3 != null) {
            params.putString(Strings.decode(""), extend3);
        }
        if (extend4 != null) {
            params.putString(Strings.decode(""), extend4);
        }
        if (extend5 != null) {
            params.putString(Strings.decode(""), extend5);
        }
        // details comes before extend4 in the parameter list but is written after extend5 here.
        // The order of the puts does not change which keys end up present.
        if (details != null) {
            params.putString(Strings.decode(""), details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            params.putDouble(Strings.decode(""), doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            params.putInt(Strings.decode(""), intValue);
        }
        // Each builder sends its own constant, and that constant is the only thing sendEvent uses
        // to tell this payload apart from the other builders' payloads.
        sendEvent(84020853, params);
    }

    // Default-argument bridge: each set bit in the mask replaces the matching argument with null.
    public static void logEventFull$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int, int mask, Object marker) {
        // The mask bits follow the order of the parameter list, not the order of the puts. For
        // example, mask 5 (bits 1 and 4) sets origin and content_name to null, so the call to
        // logEventFull leaves out those two keys and keeps the rest.
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            content_id = null;
        }
        if ((mask & 4) != 0) {
            content_name = null;
        }
        if ((mask & 8) != 0) {
            value_long = null;
        }
        if ((mask & 16) != 0) {
            extend1 = null;
        }
        if ((mask & 32) != 0) {
            extend2 = null;
        }
        if ((mask & 64) != 0) {
            extend3 = null;
        }
        // Bit 128 is the eighth parameter, details, even though details is written to the Bundle
        // after extend4 and extend5.
        if ((mask & 128) != 0) {
            details = null;
        }
        if ((mask & 256) != 0) {
            extend4 = null;
        }
        if ((mask & 512) != 0) {
            extend5 = null;
        }
        if ((mask & 1024) != 0) {
            value = null;
        }
        if ((mask & 2048) != 0) {
            value_int = null;
        }
        // Arguments whose bits are clear are passed through as given, including nulls the caller
        // supplied, which are also left out.
        logEventFull(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, value, value_int);
    }

    /**
     * Works like logEventFull but takes three more strings, extend6 to extend8, and sends its own
     * event id. Entries still appear only for non-null arguments.
     */
    public static final void logEventExtended(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, String extend6, String extend7, String extend8, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            params.putString(Strings.decode(""), origin);
        }
        if (content_id != null) {
            params.putString(Strings.decode(""), content_id);
        }
        if (content_name != null) {
            params.putString(Strings.decode(""), content_name);
        }
        if (value_long != null) {
            // Unboxed only after the null check above, as in the other builders.
            long longValue = value_long.longValue();
            params.putLong(Strings.decode(""), longValue);
        }
        if (extend1 != null) {
            params.putString(Strings.decode(""), extend1);
        }
        if (extend2 != null) {
            params.putString(Strings.decode(""), extend2);
        }
        if (extend3 != null) {
            params.putString(Strings.decode(""), extend3);
        }
        if (extend4 != null) {
            params.putString(Strings.decode(""), extend4);
        }
        if (extend5 != null) {
            params.putString(Strings.decode(""), extend5);
        }
        if (extend6 != null) {
            params.putString(Strings.decode(""), extend6);
        }
        if (extend7 != null) {
            params.putString(Strings.decode(""), extend7);
        }
        if (extend8 != null) {
            params.putString(Strings.decode(""), extend8);
        }
        // details is written after all eight extend strings, although it is the eighth parameter.
        if (details != null) {
            params.putString(Strings.decode(""), details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            params.putDouble(Strings.decode(""), doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            params.putInt(Strings.decode(""), intValue);
        }
        // This is the only place this builder's event id is used.
        sendEvent(84029557, params);
    }

    /**
     * The bit layout follows this method's fifteen parameters, so details is bit 128, extend4 is
     * 256 and value_int is 16384. For example, mask 24576 (8192 + 16384) drops both numeric fields
     * and keeps every string that is non-null.
     */
    public static void logEventExtended$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, String extend6, String extend7, String extend8, Double value, Integer value_int, int mask, Object marker) {
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            content_id = null;
        }
        if ((mask & 4) != 0) {
            content_name = null;
        }
        if ((mask & 8) != 0) {
            value_long = null;
        }
        if ((mask & 16) != 0) {
            extend1 = null;
        }
        if ((mask & 32) != 0) {
            extend2 = null;
        }
        if ((mask & 64) != 0) {
            extend3 = null;
        }
        if ((mask & 128) != 0) {
            details = null;
        }
        if ((mask & 256) != 0) {
            extend4 = null;
        }
        if ((mask & 512) != 0) {
            extend5 = null;
        }
        if ((mask & 1024) != 0) {
            extend6 = null;
        }
        if ((mask & 2048) != 0) {
            extend7 = null;
        }
        // Bits 1024, 2048 and 4096 cover extend6 to extend8, the fields that logEventFull$default
        // does not have. Because of this, value and value_int sit on higher bits here than in that
        // method.
        if ((mask & 4096) != 0) {
            extend8 = null;
        }
        if ((mask & 8192) != 0) {
            value = null;
        }
        if ((mask & 16384) != 0) {
            value_int = null;
        }
        // Passes the arguments in the same positional order as the declaration, so each cleared
        // bit lines up with its own parameter.
        logEventExtended(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, extend6, extend7, extend8, value, value_int);
    }

    /**
     * Takes nine extend strings and no details argument. extend4 is written last among the
     * strings, after extend9, even though it is the eighth parameter.
     */
    public static final void logEventComplete(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, String extend5, String extend6, String extend7, String extend8, String extend9, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            params.putString(Strings.decode(""), origin);
        }
        if (content_id != null) {
            params.putString(Strings.decode(""), content_id);
        }
        if (content_name != null) {
            params.putString(Strings.decode(""), content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            params.putLong(Strings.decode(""), longValue);
        }
        if (extend1 != null) {
            params.putString(Strings.decode(""), extend1);
        }
        if (extend2 != null) {
            params.putString(Strings.decode(""), extend2);
        }
        if (extend3 != null) {
            params.putString(Strings.decode(""), extend3);
        }
        if (extend5 != null) {
            params.putString(Strings.decode(""), extend5);
        }
        if (extend6 != null) {
            params.putString(Strings.decode(""), extend6);
        }
        if (extend7 != null) {
            params.putString(Strings.decode(""), extend7);
        }
        if (extend8 != null) {
            params.putString(Strings.decode(""), extend8);
        }
        if (extend9 != null) {
            params.putString(Strings.decode(""), extend9);
        }
        // extend4 is written after extend5 to extend9. Its mask bit in logEventComplete$default is
        // still 128, which follows its place in the parameter list.
        if (extend4 != null) {
            params.putString(Strings.decode(""), extend4);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            params.putDouble(Strings.decode(""), doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            params.putInt(Strings.decode(""), intValue);
        }
        // This builder has its own event id, separate from the id that logEventExtended uses for
        // the same number of fields.
        sendEvent(84029813, params);
    }

    /**
     * The bits follow the parameter order here too: extend4 is bit 128 and extend9 is bit 4096.
     * For example, mask 3 clears origin and content_id.
     */
    public static void logEventComplete$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, String extend5, String extend6, String extend7, String extend8, String extend9, Double value, Integer value_int, int mask, Object marker) {
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            content_id = null;
        }
        if ((mask & 4) != 0) {
            content_name = null;
        }
        if ((mask & 8) != 0) {
            value_long = null;
        }
        if ((mask & 16) != 0) {
            extend1 = null;
        }
        if ((mask & 32) != 0) {
            extend2 = null;
        }
        if ((mask & 64) != 0) {
            extend3 = null;
        }
        if ((mask & 128) != 0) {
            extend4 = null;
        }
        if ((mask & 256) != 0) {
            extend5 = null;
        }
        if ((mask & 512) != 0) {
            extend6 = null;
        }
        if ((mask & 1024) != 0) {
            extend7 = null;
        }
        if ((mask & 2048) != 0) {
            extend8 = null;
        }
        if ((mask & 4096) != 0) {
            extend9 = null;
        }
        if ((mask & 8192) != 0) {
            value = null;
        }
        if ((mask & 16384) != 0) {
            value_int = null;
        }
        // All fifteen arguments are passed on in declaration order after masking.
        logEventComplete(origin, content_id, content_name, value_long, extend1, extend2, extend3, extend4, extend5, extend6, extend7, extend8, extend9, value, value_int);
    }

    /**
     * The smallest builder: four extend strings plus the three numeric fields. Here the puts
     * follow the parameter order exactly.
     */
    public static final void logEventCompact(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            params.putString(Strings.decode(""), origin);
        }
        if (content_id != null) {
            params.putString(Strings.decode(""), content_id);
        }
        if (content_name != null) {
            params.putString(Strings.decode(""), content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            params.putLong(Strings.decode(""), longValue);
        }
        if (extend1 != null) {
            params.putString(Strings.decode(""), extend1);
        }
        if (extend2 != null) {
            params.putString(Strings.decode(""), extend2);
        }
        if (extend3 != null) {
            params.putString(Strings.decode(""), extend3);
        }
        if (extend4 != null) {
            params.putString(Strings.decode(""), extend4);
        }
        // The double is stored with putDouble, so the Bundle keeps its fractional part.
        if (value != null) {
            double doubleValue = value.doubleValue();
            params.putDouble(Strings.decode(""), doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            params.putInt(Strings.decode(""), intValue);
        }
        // This builder's fixed event id, passed to the shared sink.
        sendEvent(84030069, params);
    }

    /**
     * Only ten parameters, so the mask uses bits 1 to 512. For example, mask 768 (256 + 512) sets
     * value and value_int to null, and a payload is built with strings only.
     */
    public static void logEventCompact$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, Double value, Integer value_int, int mask, Object marker) {
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            content_id = null;
        }
        if ((mask & 4) != 0) {
            content_name = null;
        }
        if ((mask & 8) != 0) {
            value_long = null;
        }
        if ((mask & 16) != 0) {
            extend1 = null;
        }
        if ((mask & 32) != 0) {
            extend2 = null;
        }
        if ((mask & 64) != 0) {
            extend3 = null;
        }
        if ((mask & 128) != 0) {
            extend4 = null;
        }
        if ((mask & 256) != 0) {
            value = null;
        }
        if ((mask & 512) != 0) {
            value_int = null;
        }
        // After masking, delegates with the same argument order as the declaration.
        logEventCompact(origin, content_id, content_name, value_long, extend1, extend2, extend3, extend4, value, value_int);
    }

    /**
     * Has the same parameters and the same put order as logEventFull, with details again written
     * after extend5. The only difference is the event id passed to sendEvent.
     */
    public static final void logEventStandard(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            params.putString(Strings.decode(""), origin);
        }
        if (content_id != null) {
            params.putString(Strings.decode(""), content_id);
        }
        if (content_name != null) {
            params.putString(Strings.decode(""), content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            params.putLong(Strings.decode(""), longValue);
        }
        if (extend1 != null) {
            params.putString(Strings.decode(""), extend1);
        }
        if (extend2 != null) {
            params.putString(Strings.decode(""), extend2);
        }
        if (extend3 != null) {
            params.putString(Strings.decode(""), extend3);
        }
        if (extend4 != null) {
            params.putString(Strings.decode(""), extend4);
        }
        if (extend5 != null) {
            params.putString(Strings.decode(""), extend5);
        }
        // As in logEventFull, details is written after extend4 and extend5.
        if (details != null) {
            params.putString(Strings.decode(""), details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            params.putDouble(Strings.decode(""), doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            params.putInt(Strings.decode(""), intValue);
        }
        // Differs from logEventFull's id, and that is what separates the two payloads even though
        // their fields can be identical.
        sendEvent(84024181, params);
    }

    /**
     * Uses the same bit layout as logEventFull$default, with details on bit 128 and value_int on
     * bit 2048, so a mask built for one of them also works for the other.
     */
    public static void logEventStandard$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int, int mask, Object marker) {
        if ((mask & 1) != 0) {
            origin = null;
        }
        if ((mask & 2) != 0) {
            content_id = null;
        }
        if ((mask & 4) != 0) {
            content_name = null;
        }
        if ((mask & 8) != 0) {
            value_long = null;
        }
        if ((mask & 16) != 0) {
            extend1 = null;
        }
        if ((mask & 32) != 0) {
            extend2 = null;
        }
        if ((mask & 64) != 0) {
            extend3 = null;
        }
        if ((mask & 128) != 0) {
            details = null;
        }
        if ((mask & 256) != 0) {
            extend4 = null;
        }
        if ((mask & 512) != 0) {
            extend5 = null;
        }
        if ((mask & 1024) != 0) {
            value = null;
        }
        if ((mask & 2048) != 0) {
            value_int = null;
        }
        // After masking, delegates to logEventStandard, which builds the Bundle and sends it.
        logEventStandard(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, value, value_int);
    }
}
