/*
 * The property is read on every call, so a later change to it is seen at once.
 */
package analytics.events;

/** The app's server address: a setting (the system property "server", which LocalServer sets), never a literal. */
public final class UrlConfig {
    public static final UrlConfig accessor = new UrlConfig();

    public String getBaseUrl() {
        return System.getProperty("server", "");
    }

    public String getBasePath() {
        // With the property unset, the base path is just "/".
        return getBaseUrl() + "/";
    }
}
