/*
 * Normalizes a raw ad position string into a config key.
 */
package app.security.digest;

import java.util.Locale;

/**
 * Turns an ad position into its cloud-config key: trimmed, lower case when asked; null when blank.
 */
public final class StringNormalizer {
    public static String toConfigKey(String value, boolean lowerCase) {
        // "  Splash " gives "Splash", or "splash" when lowerCase is set; null and whitespace-only
        // input give null. Locale.ROOT keeps the case mapping the same in every device locale.
        if (value == null || value.trim().isEmpty()) return null;
        String key = value.trim();
        return lowerCase ? key.toLowerCase(Locale.ROOT) : key;
    }
}
