/*
 * Validates analytics event bundles entry by entry and rewrites them. validateEntry and
 * validateSourcedEntry first check the key with checkKeyLength. They then call sanitizeEntry or
 * sanitizeSourcedEntry, which move each value to a key with a type suffix stripped (through
 * putTypedValue or sanitizeArrayEntry) and then shorten over-long strings. String list values are
 * read from a separate source bundle, each item is cut by truncateListItem, and the list is stored
 * as JSON array text. Most rejections are reported through AnalyticsReporter before false is
 * returned; an unsupported value in sanitizeEntry returns false without a report, and a key over
 * 60 characters throws.
 */
package app.bundle;

import alex.errors.ValidationException;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;

import app.stats.core.AnalyticsReporter;

import app.autostart.util.Strings;

import app.core.info.storage.BundleUtils;

/**
 * Holds no state: every method is static and works directly on the bundle the caller passes in.
 */
@SuppressLint("LongLogTag")
public class BundleSanitizer {


    /**
     * 为bundle中的每个元素分别做不同类型的校验
     */
    public static boolean sanitizeEntry(String channel, int code, String key, Object entry,
                                        Bundle bundle, boolean bigMode) {
        // A null entry skips the type check and goes to putTypedValue, where null is accepted only
        // under the string suffix.
        if (entry != null) {
            if (!isSupportedValue(entry)) {
                return false;
            }
        }

        // 根据不同的后缀,转换类型
        if (!putTypedValue(channel, code, key, entry, bundle)) {
            return false;
        }

        // 检查value size
        if (entry instanceof String) {
            String value = (String) entry;
            int length = value.length();
            // Big mode (set by BundleValidator.isSpecialCode) raises the limit from 1024 to 10 *
            // 1024 = 10240 characters, so a 5000-character string is kept in big mode but
            // shortened in normal mode.
            if (bigMode) {
                if (length > 10 * 1024) {
                    // 如果value长度超出了 10k
                    AnalyticsReporter.sendStrings(channel, key, Strings.decode(""),
                            Strings.decode(""), Strings.decode(""));
                    // putTypedValue has already stored the full string; this writes the shortened
                    // form under the key with one decoded suffix's length cut from its end.
                    String alterKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putString(alterKey,
                            value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
                }
            } else {
                // A value of exactly 1024 characters passes; at 2000 it becomes its first 50
                // characters, three decoded pieces and the original length 2000.
                if (length > 1024) {
                    AnalyticsReporter.sendStrings(channel, key, Strings.decode(""),
                            Strings.decode(""), Strings.decode(""));
                    String alterKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putString(alterKey,
                            value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
                }
            }
        }
        // Returns true even when a value was shortened, because truncation is reported but is not
        // a failure.
        return true;
    }

    /**
     * 为bundle中的每个元素分别做不同类型的校验
     *
     * @param channel     事件码
     * @param key         上报的数据项的key
     * @param entry       val value
     * @param bundle      原始的bundle
     * @param source      读取字符串列表的bundle
     */
    public static boolean sanitizeSourcedEntry(String channel, String key, Object entry,
                                               Bundle bundle, Bundle source) {
        // 赋值给bundle
        if (!sanitizeArrayEntry(channel, key, entry, bundle, source)) {
            return false;
        }

        // 检查value长度
        if (entry instanceof String) {
            String value = (String) entry;
            int length = value.length();
            // There is no big mode and no isSupportedValue check here, so lists can reach
            // sanitizeArrayEntry and the string limit is fixed at 1024.
            if (length > 1024) {
                AnalyticsReporter.sendStrings(channel, key, Strings.decode(""),
                        Strings.decode(""), Strings.decode(""));
                bundle.putString(key.substring(0, key.length() - Strings.decode("").length()),
                        value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
            }
        }
        return true;
    }

    /**
     * Accepts any Number subclass (such as Integer, Long, Float or Double), String and Boolean.
     * Null, arrays, lists and other objects return false.
     */
    public static boolean isSupportedValue(Object value) {
        if (value instanceof Number) {
            return true;
        }
        if (value instanceof String) {
            return true;
        }
        // Array Object都不被支持
        if (value instanceof Boolean) {
            return true;
        }
        return false;
    }


    /**
     * 值的类型校验（根据key的后缀进行）
     * 检查copy value到新bundle的时候是否成功.
     *
     * @param channel     事件码
     * @param key         bundle中的key
     */
    public static boolean putTypedValue(String channel, int code, String key, Object value, Bundle bundle) {
        // Keys that start with a decoded prefix skip type checking and stay in the bundle
        // unchanged.
        if (key.startsWith(Strings.decode(""))) {
            return true;
        }
        String reason;
        String detail;
        // Each branch matches a decoded suffix and checks the value with BundleUtils. On success
        // it removes the original key and re-puts the value with a typed put under the key
        // shortened by the suffix length. On failure it sets a reason and falls through to the
        // report at the end.
        if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isString(value)) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, (String) value);
                return true;
            } else if (value == null) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, null);
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isIntegral(value)) {
                bundle.remove(key);
                // An Integer is stored with putInt and a Long with putLong, so the stored type
                // matches the boxed value.
                if (value instanceof Integer) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putInt(fixKey, (int) value);
                } else if (value instanceof Long) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putLong(fixKey, (long) value);
                }
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isFloatingPoint(value)) {
                bundle.remove(key);
                // A Double is stored with putDouble and a Float with putFloat.
                if (value instanceof Double) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putDouble(fixKey, (double) value);
                } else if (value instanceof Float) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putFloat(fixKey, (float) value);
                }
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isBoolean(value)) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putBoolean(fixKey, (boolean) value);
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else {
            // A key with none of the recognised suffixes is rejected.
            reason = Strings.decode("");
            detail = "";
        }
        // 上报参数类型错误
        AnalyticsReporter.sendStrings(channel, key, reason,
                Strings.decode(detail), Strings.decode(""));
        // Reached only when a branch's type check fails or no suffix matches; the report carries
        // that branch's reason.
        return false;
    }

    /**
     * 为bundle中的每个元素分别做不同类型的校验
     *
     * @param channel     事件码
     * @param key         上报的数据项的key
     * @param entry       val value
     * @param bundle      原始的bundle
     */
    public static boolean validateEntry(String channel, int code, String key, Object entry,
                                        Bundle bundle, boolean bigMode) {
        String layerPrefix = Strings.decode("");
        // checkKeyLength runs first and short-circuits, so an empty key is never sanitised and an
        // over-long key throws before the bundle is changed.
        return checkKeyLength(channel, key, entry, layerPrefix)
                && sanitizeEntry(channel, code, key, entry, bundle, bigMode);
    }

    public static boolean validateSourcedEntry(String channel, String key, Object entry,
                                               Bundle bundle, Bundle source) {
        String layerPrefix = Strings.decode("");
        // Uses the same order as validateEntry, but string lists are read from source.
        return checkKeyLength(channel, key, entry, layerPrefix)
                && sanitizeSourcedEntry(channel, key, entry, bundle, source);
    }

    /**
     * 对过长的value截断
     */
    public static boolean truncateListItem(String channel, String key, int index, String item,
                                           List<String> vals) {
        // A null item is reported and dropped, because sanitizeArrayEntry adds only items for
        // which this returns true to its JSON array.
        if (item == null) {
            AnalyticsReporter.sendStrings(channel, key, Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            return false;
        }
        int length = item.length();
        if (length > 1024) {
            AnalyticsReporter.sendStrings(channel, key, Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            // Replaces the item in the caller's list, so the caller reads the shortened value back
            // with vals.get(index). A 3000-character item becomes its first 50 characters, three
            // decoded pieces and 3000.
            vals.set(index, item.substring(0, 50)
                    + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
        }
        return true;
    }

    public static boolean checkKeyLength(String channel, String key, Object entry, String opType) {
        // An empty or null key is reported with opType as the last field and rejected without
        // throwing.
        if (TextUtils.isEmpty(key)) {
            AnalyticsReporter.sendStrings(channel, key, Strings.decode(""), Strings.decode(""), opType);
            return false;
        }

        // key长度超过60时抛出异常
        final int length = key.length();
        // A key of up to 60 characters passes; 61 or more throws ValidationException instead of
        // returning false, and checkBundle does not catch it.
        if (length > 60) {
            throw new ValidationException(channel + Strings.decode("") + key + Strings.decode("") + "60" + Strings.decode("") + length);
        }
        return true;
    }

    public static boolean sanitizeArrayEntry(String channel, String key, Object entry, Bundle bundle,
                                             Bundle source) {
        // Handles the prefix and scalar suffixes the same way as putTypedValue, plus one more
        // suffix for string lists.
        if (key.startsWith(Strings.decode(""))) {
            return true;
        }
        String reason;
        String detail;
        if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isString(entry)) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, (String) entry);
                return true;
            } else if (entry == null) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, null);
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isIntegral(entry)) {
                bundle.remove(key);
                if (entry instanceof Integer) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putInt(fixKey, (int) entry);
                } else if (entry instanceof Long) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putLong(fixKey, (long) entry);
                }
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isFloatingPoint(entry)) {
                bundle.remove(key);
                if (entry instanceof Double) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putDouble(fixKey, (double) entry);
                } else if (entry instanceof Float) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putFloat(fixKey, (float) entry);
                }
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isBoolean(entry)) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putBoolean(fixKey, (boolean) entry);
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else if (key.endsWith(Strings.decode(""))) {
            // 单独处理list
            List<String> vals = source.getStringArrayList(key);
            // The list is read from source under the full suffixed key, not taken from entry;
            // entry is only type-checked after truncation.
            JSONArray jsonArray = new JSONArray();
            // 如果列表为null，写入null，不上报，返回true
            if (vals == null) {
                // This returns before the entry check below, so an entry of any type is accepted
                // when source has no list.
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, null);
                return true;
            }
            // 截断过长的value
            for (int i = 0, len = vals.size(); i < len; i++) {
                String val = vals.get(i);
                if (truncateListItem(channel, key, i, val, vals)) {
                    jsonArray.put(vals.get(i));
                }
            }
            // An ArrayList entry is replaced by the JSON text of the truncated items from source,
            // such as ["a","b"].
            if (BundleUtils.isArrayList(entry)) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, jsonArray.toString());
                return true;
            } else if (entry == null) {
                bundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                bundle.putString(fixKey, null);
                return true;
            }
            reason = Strings.decode("");
            detail = "";
        } else {
            reason = Strings.decode("");
            detail = "";
        }
        // 上报参数类型错误
        AnalyticsReporter.sendStrings(channel, key, reason, Strings.decode(detail),
                Strings.decode(""));
        return false;
    }
}
