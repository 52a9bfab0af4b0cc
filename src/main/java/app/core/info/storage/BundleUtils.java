/*
 * Small helpers for event payloads: merge two bundles, log an upload result, and sort a value by
 * its boxed Java type.
 */
package app.core.info.storage;

import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

public final class BundleUtils {
    /** Copies what {@code from} holds into {@code into}. */
    public static void mergeBundles(Bundle into, Bundle from) {
        // A null source leaves into unchanged; a null into with a non-null source throws.
        if (from != null) into.putAll(from);
    }

    public static void logEvent(int code, String label) {
        Log.d("BundleUtils", "upload " + label + ": " + code);
    }

    public static boolean isString(Object o) {
        return o instanceof String;
    }

    public static boolean isIntegral(Object o) {
        // Covers the four boxed integer types; Character is not among them, so a char tests false
        // here.
        return o instanceof Integer || o instanceof Long || o instanceof Short || o instanceof Byte;
    }

    public static boolean isFloatingPoint(Object o) {
        return o instanceof Float || o instanceof Double;
    }

    public static boolean isBoolean(Object o) {
        return o instanceof Boolean;
    }

    public static boolean isArrayList(Object o) {
        return o instanceof ArrayList;
    }
}
