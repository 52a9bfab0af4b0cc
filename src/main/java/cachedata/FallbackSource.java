/*
 * All four getters read the same "server/config" system property, so each answers the same value.
 */
package cachedata;

/** The config server's URL when the config names none: the setting "server/config" (LocalServer sets it). */
public final class FallbackSource {
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();

        public static String getPrimary() {
            // Answers null when the property has not been set.
            return System.getProperty("server/config");
        }

        public static String getSecondary() {
            return getPrimary();
        }

        public static String getPrimaryLegacy() {
            return getPrimary();
        }

        public static String getSecondaryLegacy() {
            return getPrimary();
        }
    }
}
