package analytics.events;

import android.os.Bundle;
import app.autostart.util.Strings;

public final class EventLogger {
    // Touch the string decoder once when the class loads.
    static {
        Strings.decode("");
    }

    public static final void sendEvent(int event, Bundle params) {
        EventSink.ACTION_UPDATE.track(event, params);
    }

    public static final void logEventFull(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            String key = Strings.decode("");
            params.putString(key, origin);
        }
        if (content_id != null) {
            String key2 = Strings.decode("");
            params.putString(key2, content_id);
        }
        if (content_name != null) {
            String key3 = Strings.decode("");
            params.putString(key3, content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            String key4 = Strings.decode("");
            params.putLong(key4, longValue);
        }
        if (extend1 != null) {
            String key5 = Strings.decode("");
            params.putString(key5, extend1);
        }
        if (extend2 != null) {
            String key6 = Strings.decode("");
            params.putString(key6, extend2);
        }
        if (extend3 != null) {
            String key7 = Strings.decode("");
            params.putString(key7, extend3);
        }
        if (extend4 != null) {
            String key8 = Strings.decode("");
            params.putString(key8, extend4);
        }
        if (extend5 != null) {
            String key9 = Strings.decode("");
            params.putString(key9, extend5);
        }
        if (details != null) {
            String key10 = Strings.decode("");
            params.putString(key10, details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            String key11 = Strings.decode("");
            params.putDouble(key11, doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            String key12 = Strings.decode("");
            params.putInt(key12, intValue);
        }
        sendEvent(84020853, params);
    }

    // Default-argument bridge: each set bit in the mask replaces the matching argument with null.
    public static void logEventFull$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int, int i, Object obj) {
        if ((i & 1) != 0) {
            origin = null;
        }
        if ((i & 2) != 0) {
            content_id = null;
        }
        if ((i & 4) != 0) {
            content_name = null;
        }
        if ((i & 8) != 0) {
            value_long = null;
        }
        if ((i & 16) != 0) {
            extend1 = null;
        }
        if ((i & 32) != 0) {
            extend2 = null;
        }
        if ((i & 64) != 0) {
            extend3 = null;
        }
        if ((i & 128) != 0) {
            details = null;
        }
        if ((i & 256) != 0) {
            extend4 = null;
        }
        if ((i & 512) != 0) {
            extend5 = null;
        }
        if ((i & 1024) != 0) {
            value = null;
        }
        if ((i & 2048) != 0) {
            value_int = null;
        }
        logEventFull(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, value, value_int);
    }

    public static final void logEventExtended(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, String extend6, String extend7, String extend8, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            String key = Strings.decode("");
            params.putString(key, origin);
        }
        if (content_id != null) {
            String key2 = Strings.decode("");
            params.putString(key2, content_id);
        }
        if (content_name != null) {
            String key3 = Strings.decode("");
            params.putString(key3, content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            String key4 = Strings.decode("");
            params.putLong(key4, longValue);
        }
        if (extend1 != null) {
            String key5 = Strings.decode("");
            params.putString(key5, extend1);
        }
        if (extend2 != null) {
            String key6 = Strings.decode("");
            params.putString(key6, extend2);
        }
        if (extend3 != null) {
            String key7 = Strings.decode("");
            params.putString(key7, extend3);
        }
        if (extend4 != null) {
            String key8 = Strings.decode("");
            params.putString(key8, extend4);
        }
        if (extend5 != null) {
            String key9 = Strings.decode("");
            params.putString(key9, extend5);
        }
        if (extend6 != null) {
            String key10 = Strings.decode("");
            params.putString(key10, extend6);
        }
        if (extend7 != null) {
            String key11 = Strings.decode("");
            params.putString(key11, extend7);
        }
        if (extend8 != null) {
            String key12 = Strings.decode("");
            params.putString(key12, extend8);
        }
        if (details != null) {
            String key13 = Strings.decode("");
            params.putString(key13, details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            String key14 = Strings.decode("");
            params.putDouble(key14, doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            String key15 = Strings.decode("");
            params.putInt(key15, intValue);
        }
        sendEvent(84029557, params);
    }

    public static void logEventExtended$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, String extend6, String extend7, String extend8, Double value, Integer value_int, int i, Object obj) {
        if ((i & 1) != 0) {
            origin = null;
        }
        if ((i & 2) != 0) {
            content_id = null;
        }
        if ((i & 4) != 0) {
            content_name = null;
        }
        if ((i & 8) != 0) {
            value_long = null;
        }
        if ((i & 16) != 0) {
            extend1 = null;
        }
        if ((i & 32) != 0) {
            extend2 = null;
        }
        if ((i & 64) != 0) {
            extend3 = null;
        }
        if ((i & 128) != 0) {
            details = null;
        }
        if ((i & 256) != 0) {
            extend4 = null;
        }
        if ((i & 512) != 0) {
            extend5 = null;
        }
        if ((i & 1024) != 0) {
            extend6 = null;
        }
        if ((i & 2048) != 0) {
            extend7 = null;
        }
        if ((i & 4096) != 0) {
            extend8 = null;
        }
        if ((i & 8192) != 0) {
            value = null;
        }
        if ((i & 16384) != 0) {
            value_int = null;
        }
        logEventExtended(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, extend6, extend7, extend8, value, value_int);
    }

    public static final void logEventComplete(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, String extend5, String extend6, String extend7, String extend8, String extend9, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            String key = Strings.decode("");
            params.putString(key, origin);
        }
        if (content_id != null) {
            String key2 = Strings.decode("");
            params.putString(key2, content_id);
        }
        if (content_name != null) {
            String key3 = Strings.decode("");
            params.putString(key3, content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            String key4 = Strings.decode("");
            params.putLong(key4, longValue);
        }
        if (extend1 != null) {
            String key5 = Strings.decode("");
            params.putString(key5, extend1);
        }
        if (extend2 != null) {
            String key6 = Strings.decode("");
            params.putString(key6, extend2);
        }
        if (extend3 != null) {
            String key7 = Strings.decode("");
            params.putString(key7, extend3);
        }
        if (extend5 != null) {
            String key8 = Strings.decode("");
            params.putString(key8, extend5);
        }
        if (extend6 != null) {
            String key9 = Strings.decode("");
            params.putString(key9, extend6);
        }
        if (extend7 != null) {
            String key10 = Strings.decode("");
            params.putString(key10, extend7);
        }
        if (extend8 != null) {
            String key11 = Strings.decode("");
            params.putString(key11, extend8);
        }
        if (extend9 != null) {
            String key12 = Strings.decode("");
            params.putString(key12, extend9);
        }
        if (extend4 != null) {
            String key13 = Strings.decode("");
            params.putString(key13, extend4);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            String key14 = Strings.decode("");
            params.putDouble(key14, doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            String key15 = Strings.decode("");
            params.putInt(key15, intValue);
        }
        sendEvent(84029813, params);
    }

    public static void logEventComplete$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, String extend5, String extend6, String extend7, String extend8, String extend9, Double value, Integer value_int, int i, Object obj) {
        if ((i & 1) != 0) {
            origin = null;
        }
        if ((i & 2) != 0) {
            content_id = null;
        }
        if ((i & 4) != 0) {
            content_name = null;
        }
        if ((i & 8) != 0) {
            value_long = null;
        }
        if ((i & 16) != 0) {
            extend1 = null;
        }
        if ((i & 32) != 0) {
            extend2 = null;
        }
        if ((i & 64) != 0) {
            extend3 = null;
        }
        if ((i & 128) != 0) {
            extend4 = null;
        }
        if ((i & 256) != 0) {
            extend5 = null;
        }
        if ((i & 512) != 0) {
            extend6 = null;
        }
        if ((i & 1024) != 0) {
            extend7 = null;
        }
        if ((i & 2048) != 0) {
            extend8 = null;
        }
        if ((i & 4096) != 0) {
            extend9 = null;
        }
        if ((i & 8192) != 0) {
            value = null;
        }
        if ((i & 16384) != 0) {
            value_int = null;
        }
        logEventComplete(origin, content_id, content_name, value_long, extend1, extend2, extend3, extend4, extend5, extend6, extend7, extend8, extend9, value, value_int);
    }

    public static final void logEventCompact(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            String key = Strings.decode("");
            params.putString(key, origin);
        }
        if (content_id != null) {
            String key2 = Strings.decode("");
            params.putString(key2, content_id);
        }
        if (content_name != null) {
            String key3 = Strings.decode("");
            params.putString(key3, content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            String key4 = Strings.decode("");
            params.putLong(key4, longValue);
        }
        if (extend1 != null) {
            String key5 = Strings.decode("");
            params.putString(key5, extend1);
        }
        if (extend2 != null) {
            String key6 = Strings.decode("");
            params.putString(key6, extend2);
        }
        if (extend3 != null) {
            String key7 = Strings.decode("");
            params.putString(key7, extend3);
        }
        if (extend4 != null) {
            String key8 = Strings.decode("");
            params.putString(key8, extend4);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            String key9 = Strings.decode("");
            params.putDouble(key9, doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            String key10 = Strings.decode("");
            params.putInt(key10, intValue);
        }
        sendEvent(84030069, params);
    }

    public static void logEventCompact$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String extend4, Double value, Integer value_int, int i, Object obj) {
        if ((i & 1) != 0) {
            origin = null;
        }
        if ((i & 2) != 0) {
            content_id = null;
        }
        if ((i & 4) != 0) {
            content_name = null;
        }
        if ((i & 8) != 0) {
            value_long = null;
        }
        if ((i & 16) != 0) {
            extend1 = null;
        }
        if ((i & 32) != 0) {
            extend2 = null;
        }
        if ((i & 64) != 0) {
            extend3 = null;
        }
        if ((i & 128) != 0) {
            extend4 = null;
        }
        if ((i & 256) != 0) {
            value = null;
        }
        if ((i & 512) != 0) {
            value_int = null;
        }
        logEventCompact(origin, content_id, content_name, value_long, extend1, extend2, extend3, extend4, value, value_int);
    }

    public static final void logEventStandard(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int) {
        Bundle params = new Bundle();
        if (origin != null) {
            String key = Strings.decode("");
            params.putString(key, origin);
        }
        if (content_id != null) {
            String key2 = Strings.decode("");
            params.putString(key2, content_id);
        }
        if (content_name != null) {
            String key3 = Strings.decode("");
            params.putString(key3, content_name);
        }
        if (value_long != null) {
            long longValue = value_long.longValue();
            String key4 = Strings.decode("");
            params.putLong(key4, longValue);
        }
        if (extend1 != null) {
            String key5 = Strings.decode("");
            params.putString(key5, extend1);
        }
        if (extend2 != null) {
            String key6 = Strings.decode("");
            params.putString(key6, extend2);
        }
        if (extend3 != null) {
            String key7 = Strings.decode("");
            params.putString(key7, extend3);
        }
        if (extend4 != null) {
            String key8 = Strings.decode("");
            params.putString(key8, extend4);
        }
        if (extend5 != null) {
            String key9 = Strings.decode("");
            params.putString(key9, extend5);
        }
        if (details != null) {
            String key10 = Strings.decode("");
            params.putString(key10, details);
        }
        if (value != null) {
            double doubleValue = value.doubleValue();
            String key11 = Strings.decode("");
            params.putDouble(key11, doubleValue);
        }
        if (value_int != null) {
            int intValue = value_int.intValue();
            String key12 = Strings.decode("");
            params.putInt(key12, intValue);
        }
        sendEvent(84024181, params);
    }

    public static void logEventStandard$default(String origin, String content_id, String content_name, Long value_long, String extend1, String extend2, String extend3, String details, String extend4, String extend5, Double value, Integer value_int, int i, Object obj) {
        if ((i & 1) != 0) {
            origin = null;
        }
        if ((i & 2) != 0) {
            content_id = null;
        }
        if ((i & 4) != 0) {
            content_name = null;
        }
        if ((i & 8) != 0) {
            value_long = null;
        }
        if ((i & 16) != 0) {
            extend1 = null;
        }
        if ((i & 32) != 0) {
            extend2 = null;
        }
        if ((i & 64) != 0) {
            extend3 = null;
        }
        if ((i & 128) != 0) {
            details = null;
        }
        if ((i & 256) != 0) {
            extend4 = null;
        }
        if ((i & 512) != 0) {
            extend5 = null;
        }
        if ((i & 1024) != 0) {
            value = null;
        }
        if ((i & 2048) != 0) {
            value_int = null;
        }
        logEventStandard(origin, content_id, content_name, value_long, extend1, extend2, extend3, details, extend4, extend5, value, value_int);
    }
}
