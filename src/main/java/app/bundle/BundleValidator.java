/*
 * Decides whether an event code and its bundle may be reported. checkBundle rejects bad codes and
 * bundles with more than 60 keys. It then passes each entry to BundleSanitizer, which rewrites the
 * bundle in place, and finally asks isAllowedCode, which depends on a configured mode.
 */
package app.bundle;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashSet;

import app.stats.core.ConfigLoader;
import app.stats.core.AnalyticsReporter;
import app.stats.core.ReflectedChannel;

import sdk.env.core.AppContextHolder;

import app.autostart.util.Strings;

public class BundleValidator {
    /**
     * Used as the channel for sourced entries, which carry no event code.
     */
    private static final int INVALID_CODE = -1;


    public static String intToString(int code) {
        return String.valueOf(code);
    }

    public static boolean hasEmptyKeyOrValue(ReflectedChannel channel) {
        String key = channel.getKey();
        String value = channel.getValue();
        if (TextUtils.isEmpty(key)) {
            return true;
        }
        if (TextUtils.isEmpty(value)) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only when the key or value is empty. Otherwise it returns false, or throws when
     * key equals value and neither equals a decoded marker (ignoring case).
     */
    public static boolean checkKeysDistinct(ReflectedChannel channel) {
        if (hasEmptyKeyOrValue(channel)) {
            return true;
        }
        String key = channel.getKey();
        String value = channel.getValue();
        boolean keyInvalid = TextUtils.isEmpty(key) || key.equalsIgnoreCase(Strings.decode(""));
        boolean valInvalid = TextUtils.isEmpty(value) || value.equalsIgnoreCase(Strings.decode(""));
        // 只要有一个无效就没有检查的意义
        if (!keyInvalid && !valInvalid) {
            // key与value相同时抛出异常
            if (key.equals(value)) {
                throw new IllegalArgumentException(Strings.decode(""));
            }
        }
        return false;
    }

    /**
     * 校验code以及bundle中的所有条目
     */
    public static boolean checkBundle(int code, Bundle data) {
        String channel = null;

        // Only positive odd codes pass: 0, -3 and 8 are reported and rejected, while 7 continues.
        if (code <= 0 || code % 2 == 0) {
            channel = BundleValidator.intToString(code);
            AnalyticsReporter.sendStrings(channel,Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            return false;
        }

        // A null bundle skips all entry checks, so the result depends only on the configured mode.
        if (data == null) {
            return BundleValidator.isAllowedCode(code);
        }

        // Looping over a copy of the keys lets checkEntry remove and re-put bundle entries during
        // the loop. A bundle with 61 keys is rejected.
        HashSet<String> uniqueKeys = new HashSet<>(data.keySet());
        if (uniqueKeys.size() > 60) {
            channel = BundleValidator.intToString(code);
            // 不允许超过 60个key
            AnalyticsReporter.sendStrings(channel,Strings.decode(""), Strings.decode(""),
                    Strings.decode(""), Strings.decode(""));
            return false;
        }

        boolean validateInBigMode = isSpecialCode(code);
        for (String key : uniqueKeys) {
            // Stops at the first failing entry; entries checked before it stay rewritten in data.
            if (!BundleValidator.checkEntry(code, key, data.get(key), data, validateInBigMode)) {
                return false;
            }
        }
        return BundleValidator.isAllowedCode(code);
    }

    public static boolean isSpecialCode(int code) {
        // 仅针对这个code
        return code == 84047221;
    }

    public static boolean isAllowedCode(int code) {
        // 根据配置来判定是否需要上报
        int mode = ConfigLoader.getValue(AppContextHolder.getContext());
        // Mode 0 or any unknown value allows every code, mode 2 allows none, and mode 1 allows
        // only the six codes listed.
        switch (mode) {
            case 0:
                return true;
            case 1:
                switch (code) {
                    case 67301493:
                    case 84040821:
                    case 84019829:
                    case 84072309:
                    case 67297141:
                    case 67301749:
                        return true;
                    default:
                        return false;
                }
            case 2:
                return false;
            default:
                return true;
        }
    }

    /**
     * 根据value 类型做对应的检测
     */
    public static boolean checkEntry(int code, String key, Object value, Bundle bundle, boolean bigMode) {
        return BundleSanitizer.validateEntry(intToString(code), code, key, value, bundle, bigMode);
    }

    public static boolean checkSourcedEntry(String key, Object value, Bundle bundle, Bundle source) {
        return BundleSanitizer.validateSourcedEntry(intToString(INVALID_CODE), key, value, bundle, source);
    }

}
