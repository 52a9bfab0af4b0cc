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

@SuppressLint("LongLogTag")
public class BundleSanitizer {


    /**
     * 为bundle中的每个元素分别做不同类型的校验
     */
    public static boolean sanitizeEntry(String packageName, int code, String key, Object entry,
                                        Bundle bundle, boolean originalBundle) {
        if (entry != null) {
            if (!isSupportedValue(entry)) {
                return false;
            }
        }

        // 根据不同的后缀,转换类型
        if (!putTypedValue(packageName, code, key, entry, bundle)) {
            return false;
        }

        // 检查value size
        if (entry instanceof String) {
            String value = (String) entry;
            int length = value.length();
            if (originalBundle) {
                if (length > 10 * 1024) {
                    // 如果value长度超出了 10k
                    AnalyticsReporter.sendStrings(packageName, key, Strings.decode(""),
                            Strings.decode(""), Strings.decode(""));
                    String alterKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putString(alterKey,
                            value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
                }
            } else {
                if (length > 1024) {
                    AnalyticsReporter.sendStrings(packageName, key, Strings.decode(""),
                            Strings.decode(""), Strings.decode(""));
                    String alterKey = key.substring(0, key.length() - Strings.decode("").length());
                    bundle.putString(alterKey,
                            value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
                }
            }
        }
        return true;
    }

    /**
     * 为bundle中的每个元素分别做不同类型的校验
     *
     * @param packageName 包名
     * @param key         上报的数据项的key
     * @param entry       val value
     * @param recBundle   原始的bundle
     * @param intent      读取字符串列表的bundle
     */
    public static boolean sanitizeSourcedEntry(String packageName, String key, Object entry,
                                               Bundle recBundle, Bundle intent) {
        // 赋值给bundle
        if (!sanitizeArrayEntry(packageName, key, entry, recBundle, intent)) {
            return false;
        }

        // 检查value长度
        if (entry instanceof String) {
            String value = (String) entry;
            int length = value.length();
            if (length > 1024) {
                AnalyticsReporter.sendStrings(packageName, key, Strings.decode(""),
                        Strings.decode(""), Strings.decode(""));
                recBundle.putString(key.substring(0, key.length() - Strings.decode("").length()),
                        value.substring(0, 50) + Strings.decode("") + Strings.decode("") + Strings.decode("") + length);
            }
        }
        return true;
    }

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
     * @param packageName 包名
     * @param entry       bundle中的key
     */
    public static boolean putTypedValue(String packageName, int code, String entry, Object val, Bundle bundle) {
        if (entry.startsWith(Strings.decode(""))) {
            return true;
        }
        String restrictedHint;
        String toOption;
        if (entry.endsWith(Strings.decode(""))) {
            if (BundleUtils.isString(val)) {
                bundle.remove(entry);
                String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                bundle.putString(fixKey, (String) val);
                return true;
            } else if (val == null) {
                bundle.remove(entry);
                String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                bundle.putString(fixKey, null);
                return true;
            }
            restrictedHint = Strings.decode("");
            toOption = "";
        } else if (entry.endsWith(Strings.decode(""))) {
            if (BundleUtils.isIntegral(val)) {
                bundle.remove(entry);
                if (val instanceof Integer) {
                    String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                    bundle.putInt(fixKey, (int) val);
                } else if (val instanceof Long) {
                    String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                    bundle.putLong(fixKey, (long) val);
                }
                return true;
            }
            restrictedHint = Strings.decode("");
            toOption = "";
        } else if (entry.endsWith(Strings.decode(""))) {
            if (BundleUtils.isFloatingPoint(val)) {
                bundle.remove(entry);
                if (val instanceof Double) {
                    String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                    bundle.putDouble(fixKey, (double) val);
                } else if (val instanceof Float) {
                    String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                    bundle.putFloat(fixKey, (float) val);
                }
                return true;
            }
            restrictedHint = Strings.decode("");
            toOption = "";
        } else if (entry.endsWith(Strings.decode(""))) {
            if (BundleUtils.isBoolean(val)) {
                bundle.remove(entry);
                String fixKey = entry.substring(0, entry.length() - Strings.decode("").length());
                bundle.putBoolean(fixKey, (boolean) val);
                return true;
            }
            restrictedHint = Strings.decode("");
            toOption = "";
        } else {
            restrictedHint = Strings.decode("");
            toOption = "";
        }
        // 上报参数类型错误
        AnalyticsReporter.sendStrings(packageName, entry, restrictedHint,
                Strings.decode(toOption), Strings.decode(""));
        return false;
    }

    /**
     * 为bundle中的每个元素分别做不同类型的校验
     *
     * @param packageName 包名
     * @param key         上报的数据项的key
     * @param entry       val value
     * @param originalBundle   原始的bundle
     */
    public static boolean validateEntry(String packageName, int code, String key, Object entry,
                                        Bundle originalBundle, boolean smallMode) {
        String layerPrefix = Strings.decode("");
        return checkKeyLength(packageName, key, entry, layerPrefix)
                && sanitizeEntry(packageName, code, key, entry, originalBundle, smallMode);
    }

    public static boolean validateSourcedEntry(String packageName, String key, Object entry,
                                               Bundle originalBundle, Bundle recBundle) {
        String layerPrefix = Strings.decode("");
        return checkKeyLength(packageName, key, entry, layerPrefix)
                && sanitizeSourcedEntry(packageName, key, entry, originalBundle, recBundle);
    }

    /**
     * 对过长的value截断
     */
    public static boolean truncateListItem(String packageName, String entry, int index, String entity,
                                           List<String> vals) {
        if (entity == null) {
            AnalyticsReporter.sendStrings(packageName, entry, Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            return false;
        }
        int mark = entity.length();
        if (mark > 1024) {
            AnalyticsReporter.sendStrings(packageName, entry, Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            vals.set(index, entity.substring(0, 50)
                    + Strings.decode("") + Strings.decode("") + Strings.decode("") + mark);
        }
        return true;
    }

    public static boolean checkKeyLength(String packageName, String key, Object entry, String opType) {
        if (TextUtils.isEmpty(key)) {
            AnalyticsReporter.sendStrings(packageName, key, Strings.decode(""), Strings.decode(""), opType);
            return false;
        }

        // key长度超过60时抛出异常
        final int length = key.length();
        if (length > 60) {
            throw new ValidationException(packageName + Strings.decode("") + key + Strings.decode("") + "60" + Strings.decode("") + length);
        }
        return true;
    }

    public static boolean sanitizeArrayEntry(String packageName, String key, Object entry, Bundle recBundle,
                                             Bundle intent) {
        if (key.startsWith(Strings.decode(""))) {
            return true;
        }
        String handlerKey;
        String agentStr;
        if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isString(entry)) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putString(fixKey, (String) entry);
                return true;
            } else if (entry == null) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putString(fixKey, null);
                return true;
            }
            handlerKey = Strings.decode("");
            agentStr = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isIntegral(entry)) {
                recBundle.remove(key);
                if (entry instanceof Integer) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    recBundle.putInt(fixKey, (int) entry);
                } else if (entry instanceof Long) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    recBundle.putLong(fixKey, (long) entry);
                }
                return true;
            }
            handlerKey = Strings.decode("");
            agentStr = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isFloatingPoint(entry)) {
                recBundle.remove(key);
                if (entry instanceof Double) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    recBundle.putDouble(fixKey, (double) entry);
                } else if (entry instanceof Float) {
                    String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                    recBundle.putFloat(fixKey, (float) entry);
                }
                return true;
            }
            handlerKey = Strings.decode("");
            agentStr = "";
        } else if (key.endsWith(Strings.decode(""))) {
            if (BundleUtils.isBoolean(entry)) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putBoolean(fixKey, (boolean) entry);
                return true;
            }
            handlerKey = Strings.decode("");
            agentStr = "";
        } else if (key.endsWith(Strings.decode(""))) {
            // 单独处理list
            List<String> vals = intent.getStringArrayList(key);
            JSONArray jsonArray = new JSONArray();
            // 如果列表为null，写入null，不上报，返回true
            if (vals == null) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putString(fixKey, null);
                return true;
            }
            // 截断过长的value
            for (int i = 0, len = vals.size(); i < len; i++) {
                String val = vals.get(i);
                if (truncateListItem(packageName, key, i, val, vals)) {
                    jsonArray.put(vals.get(i));
                }
            }
            if (BundleUtils.isArrayList(entry)) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putString(fixKey, jsonArray.toString());
                return true;
            } else if (entry == null) {
                recBundle.remove(key);
                String fixKey = key.substring(0, key.length() - Strings.decode("").length());
                recBundle.putString(fixKey, null);
                return true;
            }
            handlerKey = Strings.decode("");
            agentStr = "";
        } else {
            handlerKey = Strings.decode("");
            agentStr = "";
        }
        // 上报参数类型错误
        AnalyticsReporter.sendStrings(packageName, key, handlerKey, Strings.decode(agentStr),
                Strings.decode(""));
        return false;
    }
}
