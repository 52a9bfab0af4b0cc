package org.interlaken.common.utils;

/** Stand-in for a vendor SDK's common parameters: it keeps the product ids the app hands it at start. */
public final class ParamUtils {
    private static String[] productIds = new String[0];

    private ParamUtils() {
    }

    public static void setProductIds(String[] values) {
        productIds = values.clone();
    }
}
