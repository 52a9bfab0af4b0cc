/*
 * Gives defaults for empty InfoProvider answers.
 */
package app.stats.core;

import android.text.TextUtils;

import app.core.info.InfoProvider;

/** Fills what a channel class leaves empty. */
public final class ChannelDefaults {
    public static String platformOf(InfoProvider p) {
        return TextUtils.isEmpty(p.getPlatform()) ? "android" : p.getPlatform();
    }

    public static String regionOf(InfoProvider p) {
        // An empty region falls back to the default locale's country, which can itself be empty
        // for a language-only locale.
        return TextUtils.isEmpty(p.getRegion()) ? java.util.Locale.getDefault().getCountry() : p.getRegion();
    }

    public static String appNameOf(InfoProvider p) {
        // A null app name becomes an empty string.
        return p.getAppName() == null ? "" : p.getAppName();
    }
}
